/*
 * Runs once per process when the application starts. It initializes Firebase and then starts the
 * Koin container with the application context and seven modules, so that later injections can
 * resolve database, API, upload, preferences and feature dependencies.
 */
package com.ralrovik.srapp

import android.app.Application
import com.ralrovik.srapp.di.apiModule
import com.ralrovik.srapp.di.apiUploadModule
import com.ralrovik.srapp.di.databaseModule
import com.ralrovik.srapp.di.preferencesModule
import com.ralrovik.srapp.di.featureModules.authModule
import com.ralrovik.srapp.di.featureModules.eventModule
import com.ralrovik.srapp.di.featureModules.mainModule
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class SRApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startKoin {
            // Registers this Application as the Android context, so that module definitions can
            // get a Context through androidContext().
            androidContext(this@SRApplication)
            modules(
                listOf(
                    databaseModule,
                    apiModule,
                    apiUploadModule,
                    preferencesModule,
                    authModule,
                    mainModule,
                    eventModule
                )
            )
        }
    }
}
