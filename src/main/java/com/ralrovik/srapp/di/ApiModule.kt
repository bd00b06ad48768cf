/*
 * Builds the networking graph as Koin singletons. An OkHttpClient with fixed timeouts feeds a
 * Gson-backed Retrofit, which creates ApiService. Koin resolves each get() by type when it is
 * first needed, so the declaration order here does not matter.
 */
package com.ralrovik.srapp.di

import android.content.Context

import com.ralrovik.srapp.data.api.ApiHelper
import com.ralrovik.srapp.data.api.ApiHelperImpl
import com.ralrovik.srapp.data.api.ApiService
import com.ralrovik.srapp.util.network.NetworkHelper
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val apiModule = module {

    // Single instances
    single { provideOkHttpClient(androidContext()) }
    single { provideRetrofit(get()) }
    single { provideApiService(get()) }
    single { provideNetworkHelper(androidContext()) }
    // The explicit ApiHelper type lets requests for the interface resolve; without it, Koin would
    // register only ApiHelperImpl.
    single<ApiHelper> { ApiHelperImpl(get()) }

}

private fun provideNetworkHelper(context: Context) = NetworkHelper(context)

private fun provideOkHttpClient(context: Context): OkHttpClient {
    val builder = OkHttpClient.Builder()
    // Writes get 30 seconds, while reads and connects each get 10.
    builder.readTimeout(10, TimeUnit.SECONDS)
    builder.writeTimeout(30, TimeUnit.SECONDS)
    builder.connectTimeout(10, TimeUnit.SECONDS)
    return builder.build()
}

private fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
    // Lenient Gson accepts some malformed JSON, such as unquoted names, instead of failing the
    // parse.
    val gson = GsonBuilder()
        .setLenient()
        .create()
    return Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl(System.getProperty("srapp.api.url", "https://dev-api.example/"))
        .client(okHttpClient)
        .build()
}

private fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
