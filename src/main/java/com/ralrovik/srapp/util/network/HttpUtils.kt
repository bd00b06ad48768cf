/*
 * Wraps a File or a String as an OkHttp request body; a file gets a MIME type looked up from its
 * path's extension.
 */
package com.ralrovik.srapp.util.network

import android.webkit.MimeTypeMap
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun File.asRequestBody(): FileRequestBody {
    val extension = MimeTypeMap.getFileExtensionFromUrl(path)
    // An unknown extension falls back to an empty MIME type string rather than null.
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""

    return FileRequestBody(mimeType, this)
}

fun String.asRequestBody(mediaTypeParse: String = "text/plain"): RequestBody {
    return RequestBody.create(mediaTypeParse.toMediaTypeOrNull(), this)
}
