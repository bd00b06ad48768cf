/*
 * Implements ApiHelper by forwarding each call unchanged to the Retrofit ApiService, with no
 * retries, mapping or error handling. Any exception thrown by the service reaches the caller as
 * is, and a non-2xx reply comes back as an unsuccessful Response rather than an exception.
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

/**
 * apiService is built elsewhere and passed in.
 */
class ApiHelperImpl(private val apiService: ApiService) : ApiHelper {

    override suspend fun getAppVersion(): Response<AppVersion> = apiService.getAppVersion()

    /**
     * Non-null username and password are handed to service parameters that accept null, so the
     * null case there is never reached through this path.
     */
    override suspend fun login(
        username: String,
        password: String,
        firebaseToken: String
    ): Response<BaseResponse<User>> = apiService.login(username, password, firebaseToken)

    override suspend fun getMainDealer(
        username: String,
        mainDealerCode: String
    ): Response<MainDealer> = apiService.getMainDealer(username, mainDealerCode)

    override suspend fun getMonthlyEvent(
        username: String, mainDealerCode: String, eventCode: Int
    ): Response<MonthlyActiveEvent> =
        apiService.getMonthlyEvent(username, mainDealerCode, eventCode)

    override suspend fun submitEvent(submitEventRequest: SubmitEventRequest): Response<BaseResponse<String>> =
        apiService.submitEvent(submitEventRequest)

    override suspend fun getDetailActiveEvent(detailEventRequest: DetailEventRequest): Response<BaseResponse<DetailActiveEvent>> =
        apiService.getDetailActiveEvent(detailEventRequest)

    /**
     * eventCode and taskID go out as the form fields jenis_kegiatan and id.
     */
    override suspend fun deleteEvent(
        eventCode: Int,
        taskID: String
    ): Response<BaseResponse<String>> =
        apiService.deleteEvent(eventCode, taskID)
}
