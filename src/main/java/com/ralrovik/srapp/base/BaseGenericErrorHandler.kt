/*
 * Turns a Throwable from a data call into a BaseResult and posts it into the given LiveData,
 * logging the error through Timber first. Each known exception type gets its own user-facing
 * message.
 */
package com.ralrovik.srapp.base

import androidx.lifecycle.MutableLiveData
import androidx.room.rxjava3.EmptyResultSetException
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import timber.log.Timber

fun <T> baseGenericErrorHandler(e: Throwable, result: MutableLiveData<BaseResult<T>>) {
    Timber.d("Error Handler : $e")
    // Order matters here: UnknownHostException and SocketTimeoutException are subclasses of
    // IOException, so they must be checked before the general IOException branch, or they would
    // get its message instead.
    when (e) {
        is UnknownHostException -> {
            // Assigning value calls LiveData.setValue, which must run on the main thread.
            result.value =
                BaseResult.fail(e, "Please check your internet connection.")
        }
        is SocketTimeoutException -> {
            result.value = BaseResult.fail(e, "Connection Timeout")
        }
        is IOException -> {
            result.value =
                BaseResult.fail(e, "Gagal terhubung, Mohon periksa koneksi internet anda.")
        }
        is JsonSyntaxException -> {
            result.value = BaseResult.fail(e, "JSON Exception")
        }
        is EmptyResultSetException -> {
            // An empty Room query result is reported as Empty rather than as Failure.
            result.value = BaseResult.empty()
        }
        else -> {
            result.value =
                BaseResult.fail(e, "An unknown error occurred")
        }
    }
}
