/*
 * Holds one city's name and id, read from JSON keys "name" and "id" and passable in a Bundle via
 * Parcelable.
 */
package com.ralrovik.srapp.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable and default to null, so an item missing either key still builds.
 */
@Parcelize
data class CityItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: String? = null
) : Parcelable
