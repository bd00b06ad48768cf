package com.ralrovik.srapp.di

import android.content.Context
import com.ralrovik.srapp.data.api.ApiUploadHelper
import com.ralrovik.srapp.data.api.ApiUploadHelperImpl
import com.ralrovik.srapp.data.api.ApiUploadService
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Both are singletons, so every caller shares one OkHttp client and one service instance, and the
 * helper wraps that same service.
 */
val apiUploadModule = module {
    single { provideApiUploadService(androidContext()) }
    single<ApiUploadHelper> { ApiUploadHelperImpl(get()) }
}

private fun provideApiUploadService(context: Context): ApiUploadService {
    // Chucker Debugging

    val chuckerCollector = ChuckerCollector(
        context = context,
        // Toggles visibility of the push notification
        showNotification = true,
        // Allows to customize the retention period of collected data
        retentionPeriod = RetentionManager.Period.ONE_HOUR
    )

    // Create the Interceptor; it is built but not attached to the client
    ChuckerInterceptor.Builder(context)
        // The previously created Collector
        .collector(chuckerCollector)
        // The max body content length in bytes, after this responses will be truncated.
        .maxContentLength(120000L)
        // List of headers to replace with ** in the Chucker UI
        .redactHeaders(emptySet())
        // Read the whole response body even when the client does not consume the response completely.
        // This is useful in case of parsing errors or when the response body
        // is closed before being read like in Retrofit with Void and Unit types.
        .alwaysReadResponseBody(false)
        .build()

    // Writing a request body may stall for up to 180 seconds, while connecting and reading each
    // give up after 20 seconds.
    val builder = OkHttpClient.Builder()
        .readTimeout(20L,TimeUnit.SECONDS)
        .writeTimeout(180L,TimeUnit.SECONDS)
        .connectTimeout(20L,TimeUnit.SECONDS)

    val okHttpClient = builder.build()

    // Lenient parsing lets responses that are not strict JSON still be converted instead of
    // failing.
    val gson = GsonBuilder()
        .setLenient()
        .create()

    // Retrofit requires the base URL to end with a slash, and endpoint paths resolve relative to
    // it.
    val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("srapp.upload.url", "https://upload.example/api/v1/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build()

    return retrofit.create(ApiUploadService::class.java)
}
