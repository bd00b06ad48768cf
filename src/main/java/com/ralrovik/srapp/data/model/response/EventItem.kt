/*
 * Holds one event record that Gson decodes from JSON. Each property is filled from the key in its
 * SerializedName annotation, so renaming a Kotlin property leaves the JSON mapping unchanged. Keys
 * mix snake_case and camelCase as written, for example biayaDone and imageDone.
 */
package com.ralrovik.srapp.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves null. The
 * three done flags are Int, while the cost and date values stay raw strings.
 */
data class EventItem(

	@field:SerializedName("ft_umbul_umbul")
	val ftUmbulUmbul: String? = null,

	@field:SerializedName("proposal_biaya")
	val proposalBiaya: String? = null,

	@field:SerializedName("rasio_biaya")
	val rasioBiaya: String? = null,

	@field:SerializedName("biaya_actual")
	val biayaActual: String? = null,

	@field:SerializedName("lokasi_pelaksanaan")
	val eventLocation: String? = null,

	@field:SerializedName("ft_welcome_banner")
	val ftWelcomeBanner: String? = null,

	@field:SerializedName("nama")
	val eventName: String? = null,

	@field:SerializedName("publish_done")
	val publishDone: Int? = null,

	@field:SerializedName("ft_interaksi")
	val ftInteraksi: String? = null,

	@field:SerializedName("biayaDone")
	val biayaDone: Int? = null,

	@field:SerializedName("ft_backdrop")
	val ftBackdrop: String? = null,

	@field:SerializedName("ft_leaflet")
	val ftLeaflet: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("imageDone")
	val imageDone: Int? = null,

	@field:SerializedName("ft_serahterima_piagam")
	val ftSerahterimaPiagam: String? = null,

	@field:SerializedName("username")
	val username: String? = null,

	@field:SerializedName("tgl_pelaksanaan")
	val eventDate: String? = null
)
