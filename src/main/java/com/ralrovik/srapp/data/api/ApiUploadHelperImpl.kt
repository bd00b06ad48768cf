/*
 * Forwards the multipart part unchanged to ApiUploadService.uploadPhoto, so the caller must build
 * the part with its form name and file body.
 */
package com.ralrovik.srapp.data.api

import com.ralrovik.srapp.data.model.response.ImageItem
import okhttp3.MultipartBody
import retrofit2.Response

class ApiUploadHelperImpl(private val apiUploadService: ApiUploadService) : ApiUploadHelper{

    override suspend fun uploadImage(imageFile: MultipartBody.Part): Response<ImageItem> = apiUploadService.uploadPhoto(imageFile)

}
