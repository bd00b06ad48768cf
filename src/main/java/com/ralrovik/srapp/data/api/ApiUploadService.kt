/*
 * Retrofit interface for the image upload endpoint, posting one multipart request.
 */
package com.ralrovik.srapp.data.api

import com.ralrovik.srapp.data.model.response.ImageItem
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiUploadService {

    @Multipart
    @POST("uploadImage")
    suspend fun uploadPhoto(@Part imageFile: MultipartBody.Part): Response<ImageItem>
}
