/*
 * Registers one app-wide SharedPreferences with Koin, opened in private mode from the application,
 * so every component injecting it shares the same store.
 */
package com.ralrovik.srapp.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Changing this file name opens a different, empty preferences file.
 */
private const val PREFERENCES_FILE_KEY = "com.therubymedia.ahm_pica"

val preferencesModule = module {
    single { provideSettingsPreferences(androidApplication()) }
}


private fun provideSettingsPreferences(app: Application): SharedPreferences {
    return app.getSharedPreferences(PREFERENCES_FILE_KEY, Context.MODE_PRIVATE)
}
