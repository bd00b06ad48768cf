/*
 * Wraps the main-dealer lookup, passing the username and dealer code unchanged to ApiHelper and
 * returning the raw Retrofit Response.
 */
package com.ralrovik.srapp.data.repository

import com.ralrovik.srapp.data.api.ApiHelper
import com.ralrovik.srapp.data.model.response.MainDealer

import retrofit2.Response

class MainRepository(private val apiHelper: ApiHelper) {
    suspend fun getMainDealer(username: String, mainDealerCode: String): Response<MainDealer> =
        apiHelper.getMainDealer(username, mainDealerCode)

}
