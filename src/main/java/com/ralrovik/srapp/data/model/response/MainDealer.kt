/*
 * Models a Gson-decoded response that has a status flag, a message and nested parts: a Maindealer
 * record, an SrCenter wrapper, and lists of CityItem and TargetItem. Any key missing from the JSON
 * stays null.
 */
package com.ralrovik.srapp.data.model.response

import com.google.gson.annotations.SerializedName

data class MainDealer(

	@field:SerializedName("sr_center")
	val srCenter: SrCenter? = null,

	@field:SerializedName("city")
	val city: List<CityItem>? = null,

	@field:SerializedName("status")
	val status: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("target")
	val target: List<TargetItem>? = null,

	@field:SerializedName("maindealer")
	val maindealer: Maindealer? = null
)

/**
 * Maindealer differs from MainDealer only by letter case, and here sr_center is a plain string.
 */
data class Maindealer(

	@field:SerializedName("address")
	val address: String? = null,

	@field:SerializedName("sr_center")
	val srCenter: String? = null,

	@field:SerializedName("timezone")
	val timezone: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: String? = null
)

data class SrCenter(

	@field:SerializedName("sr_center")
	val srCenter: String? = null
)

/**
 * Maps the jenis_kegiatan key to eventCode and pairs it with an Int target.
 */
data class TargetItem(

	@field:SerializedName("jenis_kegiatan")
	val eventCode: Int? = null,

	@field:SerializedName("target")
	val target: Int? = null
)
