/*
 * Gson model pairing an image url with its name, both nullable.
 */
package com.ralrovik.srapp.data.model.response

import com.google.gson.annotations.SerializedName

data class ImageItem(

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("name")
	val name: String? = null
)
