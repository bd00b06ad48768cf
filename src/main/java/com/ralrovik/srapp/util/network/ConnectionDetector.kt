/*
 * Reports whether any network known to the ConnectivityManager is in the CONNECTED state,
 * returning true on the first such network and false when none match.
 */
package com.ralrovik.srapp.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectionDetector(private val _context: Context) {

    fun isConnectingToInternet(): Boolean {
        val cm = _context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.allNetworkInfo.forEach {
            if (it.state == NetworkInfo.State.CONNECTED)
                return true
        }

        return false
    }
}
