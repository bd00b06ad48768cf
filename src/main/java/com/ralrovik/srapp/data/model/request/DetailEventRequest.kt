/*
 * Gson maps this request body to JSON through its @SerializedName keys, so renaming a property
 * leaves the wire format unchanged.
 */
package com.ralrovik.srapp.data.model.request

import com.google.gson.annotations.SerializedName

data class DetailEventRequest(
    @SerializedName("jenis_kegiatan") val eventCode: Int,
    @SerializedName("username") val username: String,
    @SerializedName("md_code") val mainDealerCode: String,
    @SerializedName("taskID") val taskID: String
)
