/*
 * Generic reply envelope in which the JSON key data maps to result, and a missing key leaves its
 * field null.
 */
package com.ralrovik.srapp.data.api

import com.google.gson.annotations.SerializedName

data class BaseResponse<out T>(
    @SerializedName("status") val status: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val result: T?
)
