package com.ralrovik.srapp.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * This month's events of one event code for the user, with the dealer's target counters for it.
 */
data class MonthlyActiveEvent(

	@field:SerializedName("events")
	val events: List<EventItem>? = null,

	@field:SerializedName("target")
	val target: Target? = null
)

data class Target(

	@field:SerializedName("target")
	val target: Int? = null,

	@field:SerializedName("onprogress")
	val onprogress: Int? = null,

	@field:SerializedName("done")
	val done: Int? = null
)
