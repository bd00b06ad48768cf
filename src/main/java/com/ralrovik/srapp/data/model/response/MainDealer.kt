package com.ralrovik.srapp.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The nested "maindealer" object maps to Maindealer. Any key the server omits stays null,
 * including status.
 */
data class MainDealer(

	@field:SerializedName("sr_center")
	val srCenter: SrCenter? = null,

	@field:SerializedName("city")
	val city: List<CityItem>? = null,

	@field:SerializedName("status")
	val status: Boolean? = null,

	@field:SerializedName("target")
	val target: List<TargetItem>? = null,

	@field:SerializedName("maindealer")
	val maindealer: Maindealer? = null
)
