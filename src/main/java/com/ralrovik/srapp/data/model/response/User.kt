package com.ralrovik.srapp.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The logged-in user as the login reply carries it; these values make up the stored session.
 */
data class User(

	@field:SerializedName("username")
	val username: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("md_code")
	val mainDealerCode: String? = null,

	@field:SerializedName("md_name")
	val mainDealerName: String? = null
)
