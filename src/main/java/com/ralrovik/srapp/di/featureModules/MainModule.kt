/*
 * Registers a Koin module with one shared MainRepository and a MainViewModel, both built from
 * dependencies resolved by get().
 */
package com.ralrovik.srapp.di.featureModules

import com.ralrovik.srapp.data.repository.MainRepository
import com.ralrovik.srapp.view.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainModule = module {
    single { MainRepository(get()) }
    viewModel { MainViewModel(get(), get(), get()) }
}
