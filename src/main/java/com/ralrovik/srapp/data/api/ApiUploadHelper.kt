/*
 * Declares the single image-upload call, which takes an already built multipart part.
 */
package com.ralrovik.srapp.data.api

import com.ralrovik.srapp.data.model.response.ImageItem
import okhttp3.MultipartBody
import retrofit2.Response

interface ApiUploadHelper {
    suspend fun uploadImage(imageFile: MultipartBody.Part): Response<ImageItem>
}
