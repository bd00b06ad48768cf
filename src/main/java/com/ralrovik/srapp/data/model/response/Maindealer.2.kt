package com.ralrovik.srapp.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * timezone and the other values are kept as the raw strings the server sends.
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
