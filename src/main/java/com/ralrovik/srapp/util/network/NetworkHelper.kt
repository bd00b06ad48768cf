package com.ralrovik.srapp.util.network

import android.content.Context
import android.net.ConnectivityManager

class NetworkHelper(private val context: Context) {

    /**
     * True when the device's active network is connected.
     */
    fun isNetworkConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
