/*
 * Passes login and app-version calls straight to ApiHelper. It returns the raw Retrofit Response,
 * so callers check the status and body themselves.
 */
package com.ralrovik.srapp.data.repository

import com.ralrovik.srapp.data.api.ApiHelper
import com.ralrovik.srapp.data.api.BaseResponse
import com.ralrovik.srapp.data.model.response.AppVersion
import com.ralrovik.srapp.data.model.response.User

import retrofit2.Response

class AuthRepository(private val apiHelper: ApiHelper) {

    /**
     * The firebaseToken is sent in the same call as the credentials.
     */
    suspend fun login(username: String, password: String, firebaseToken: String): Response<BaseResponse<User>> =
        apiHelper.login(username, password, firebaseToken)

    suspend fun getAppVersion(): Response<AppVersion> = apiHelper.getAppVersion()
}
