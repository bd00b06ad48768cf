/*
 * Retrofit interface mapping each call to a POST endpoint relative to the client's base URL.
 * Methods marked @FormUrlEncoded send their @Field parameters as form fields. submitEvent and
 * getDetailActiveEvent instead serialize a request object as the body through the configured
 * converter. Each suspend function returns a Response, so HTTP error codes do not throw and must
 * be checked with isSuccessful.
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
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    /**
     * Sends a POST with no body; the path alone selects the version check.
     */
    @POST("master/check_version")
    suspend fun getAppVersion(): Response<AppVersion>

    @FormUrlEncoded
    @POST("pica/auth/do_login")
    suspend fun login(
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("device_id") firebaseToken: String
    ): Response<BaseResponse<User>>

    @FormUrlEncoded
    @POST("master/get_maindealer_area")
    suspend fun getMainDealer(
        @Field("username") username: String?,
        @Field("md_code") mainDealerCode: String?
    ): Response<MainDealer>

    @FormUrlEncoded
    @POST("master/getTitleActiveEvent")
    suspend fun getMonthlyEvent(
        @Field("username") username: String?,
        @Field("md_code") mainDealerCode: String?,
        @Field("jenis_kegiatan") eventCode: Int
    ): Response<MonthlyActiveEvent>

    @POST("pica/task/submit_event")
    suspend fun submitEvent(
        @Body submitEventRequest: SubmitEventRequest
    ): Response<BaseResponse<String>>


    @POST("master/getDetailActiveEvent")
    suspend fun getDetailActiveEvent(
        @Body detailEventRequest: DetailEventRequest
    ): Response<BaseResponse<DetailActiveEvent>>

    @FormUrlEncoded
    @POST("pica/task/delete_event")
    suspend fun deleteEvent(
        @Field("jenis_kegiatan") eventCode: Int,
        @Field("id") taskID: String
    ): Response<BaseResponse<String>>
}
