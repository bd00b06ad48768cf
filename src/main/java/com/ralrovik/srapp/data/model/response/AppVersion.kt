/*
 * Holds two non-null strings, a message and an info text.
 */
package com.ralrovik.srapp.data.model.response

data class AppVersion(
    val message : String,
    val info : String
)
