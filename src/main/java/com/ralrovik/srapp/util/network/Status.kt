/*
 * Lists the three states that a Resource can report.
 */
package com.ralrovik.srapp.util.network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
