/*
 * Forwards event calls to two helpers: image uploads go through ApiUploadHelper and every other
 * request goes through ApiHelper. Nothing is retried, cached or unwrapped, and each method returns
 * the Retrofit Response as received.
 */
package com.ralrovik.srapp.data.repository

import com.ralrovik.srapp.data.api.ApiHelper
import com.ralrovik.srapp.data.api.ApiUploadHelper
import com.ralrovik.srapp.data.api.BaseResponse
import com.ralrovik.srapp.data.model.request.DetailEventRequest
import com.ralrovik.srapp.data.model.request.SubmitEventRequest
import com.ralrovik.srapp.data.model.response.DetailActiveEvent
import com.ralrovik.srapp.data.model.response.ImageItem
import com.ralrovik.srapp.data.model.response.MonthlyActiveEvent

import okhttp3.MultipartBody

import retrofit2.Response

class EventRepository(
    private val apiHelper: ApiHelper,
    private val apiUploadHelper: ApiUploadHelper
) {
    suspend fun getMonthlyEvent(username: String, mainDealerCode: String, eventCode: Int): Response<MonthlyActiveEvent> =
        apiHelper.getMonthlyEvent(username, mainDealerCode, eventCode)

    suspend fun submitEvent(submitEventRequest: SubmitEventRequest): Response<BaseResponse<String>> =
        apiHelper.submitEvent(submitEventRequest)

    suspend fun getDetailActiveEvent(detailEventRequest: DetailEventRequest): Response<BaseResponse<DetailActiveEvent>> =
        apiHelper.getDetailActiveEvent(detailEventRequest)

    /**
     * This is the only method that uses apiUploadHelper. The caller must build the multipart part,
     * and the result is a bare ImageItem rather than a BaseResponse wrapper.
     */
    suspend fun uploadImage(imageFile: MultipartBody.Part): Response<ImageItem> = apiUploadHelper.uploadImage(imageFile)

    /**
     * Deletion passes both the event code and the task ID through unchanged.
     */
    suspend fun deleteEvent(eventCode: Int, taskID: String): Response<BaseResponse<String>> =
        apiHelper.deleteEvent(eventCode, taskID)
}
