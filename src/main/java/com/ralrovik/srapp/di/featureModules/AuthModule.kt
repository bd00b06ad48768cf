/*
 * Wires authentication into Koin: one shared AuthRepository plus splash and auth view models,
 * whose constructor arguments Koin resolves by type.
 */
package com.ralrovik.srapp.di.featureModules

import com.ralrovik.srapp.data.repository.AuthRepository
import com.ralrovik.srapp.view.general.AuthViewModel
import com.ralrovik.srapp.view.general.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val authModule = module {
    single { AuthRepository(get()) }
    viewModel { SplashViewModel(get(),get(),get()) }
    viewModel { AuthViewModel(get(),get(),get()) }
}
