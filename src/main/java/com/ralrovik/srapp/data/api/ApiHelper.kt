/*
 * Declares the suspend network calls the data layer makes, each returning the raw Retrofit
 * Response so callers can read the HTTP status and error body themselves. ApiHelperImpl forwards
 * every call to ApiService. Some results come wrapped in BaseResponse with a status flag, message
 * and data, while getAppVersion, getMainDealer and getMonthlyEvent return their model directly.
 */
package com.ralrovik.srapp.data.api

import com.ralrovik.srapp.data.model.request.DetailEventRequest
import com.ralrovik.srapp.data.model.request.SubmitEventRequest
import com.ralrovik.srapp.data.model.response.AppVersion
import com.ralrovik.srapp.data.model.response.DetailActiveEvent
import com.ralrovik.srapp.data.model.response.MainDealer
import com.ralrovik.srapp.data.model.response.MonthlyActiveEvent
import com.ralrovik.srapp.data.model.response.User
import retrofit2.Response

interface ApiHelper {

    suspend fun getAppVersion(): Response<AppVersion>

    /**
     * firebaseToken goes to the server as the device_id form field.
     */
    suspend fun login(
        username: String,
        password: String,
        firebaseToken: String
    ): Response<BaseResponse<User>>

    suspend fun getMainDealer(username: String, mainDealerCode: String): Response<MainDealer>

    suspend fun getMonthlyEvent(
        username: String,
        mainDealerCode: String,
        eventCode: Int
    ): Response<MonthlyActiveEvent>

    suspend fun submitEvent(submitEventRequest: SubmitEventRequest): Response<BaseResponse<String>>

    suspend fun getDetailActiveEvent(detailEventRequest: DetailEventRequest): Response<BaseResponse<DetailActiveEvent>>

    suspend fun deleteEvent(eventCode: Int, taskID: String): Response<BaseResponse<String>>
}
