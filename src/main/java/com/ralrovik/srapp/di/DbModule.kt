/*
 * Registers one app database instance as a Koin singleton, then exposes four DAOs, each read from
 * that same instance, so every injected DAO shares it.
 */
package com.ralrovik.srapp.di

import com.ralrovik.srapp.data.db.ActiveEventDao
import com.ralrovik.srapp.data.db.AppDatabase
import com.ralrovik.srapp.data.db.CityDao
import com.ralrovik.srapp.data.db.DetailEventDao
import com.ralrovik.srapp.data.db.ProgressEventDao
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

private const val DB_NAME = "com.ralrovik.srapp"
val databaseModule = module {
    single { AppDatabase.getAppDatabase(androidApplication(), DB_NAME, true) }
    // Each DAO definition resolves AppDatabase from the container, so the database is built on
    // first request of any DAO.
    single<ActiveEventDao> { get<AppDatabase>().activeEventDao }
    single<DetailEventDao> { get<AppDatabase>().detailEventDao }
    single<ProgressEventDao> { get<AppDatabase>().progressEventDao }
    single<CityDao> { get<AppDatabase>().cityDao }
}
