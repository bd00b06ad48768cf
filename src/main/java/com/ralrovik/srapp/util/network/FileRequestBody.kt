/*
 * Streams a file as an OkHttp request body and publishes upload progress as whole percentages
 * through progressSubject. Each read of up to BUFFER_SIZE bytes is written to the sink and then
 * reported. A PublishSubject does not replay earlier values, so subscribers must attach before
 * OkHttp calls writeTo or they miss those updates. The input stream is closed whether the copy
 * ends normally or with an error.
 */
package com.ralrovik.srapp.util.network

import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class FileRequestBody(
    private val mediaType: String,
    private val file: File
) : RequestBody() {

    val progressSubject: PublishSubject<Int> = PublishSubject.create()

    companion object {
        const val BUFFER_SIZE = 2048
    }

    override fun contentType(): MediaType? {
        return mediaType.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(BUFFER_SIZE)
        val inputStream = FileInputStream(file)
        var uploaded = 0L

        try {
            while (true) {
                val read = inputStream.read(buffer)

                if (read == -1) {
                    break
                }

                uploaded += read
                sink.write(buffer, 0, read)
                // Example: 4096 of 10000 bytes gives 40.96, truncated to 40; once every byte is
                // read it reports 100.
                progressSubject.onNext(((uploaded / fileLength.toDouble()) * 100).toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures go to progressSubject subscribers and are thrown on, so the request fails
            // instead of sending a truncated body.
            progressSubject.onError(e)
            throw e
        } finally {
            inputStream.close()
        }
    }
}
