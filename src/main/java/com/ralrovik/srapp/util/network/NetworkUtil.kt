/*
 * Turns the device's current connection into a short label. ProfileActivity compares the result
 * with the exact no-internet text, so that string must not change on its own.
 */
package com.ralrovik.srapp.util.network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /**
     * Names the active connection, or "No internet is available" when there is none.
     */
    fun getConnectivityStatusString(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isConnected) return "No internet is available"
        // Any other connected type, such as Ethernet, gives "Connected".
        return when (activeNetwork.type) {
            ConnectivityManager.TYPE_WIFI -> "Wifi enabled"
            ConnectivityManager.TYPE_MOBILE -> "Mobile data enabled"
            else -> "Connected"
        }
    }
}
