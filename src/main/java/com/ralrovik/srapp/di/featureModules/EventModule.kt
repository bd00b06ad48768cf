/*
 * Provides one shared EventRepository and an EventViewModel, each get() resolved by type from
 * loaded Koin modules.
 */
package com.ralrovik.srapp.di.featureModules

import com.ralrovik.srapp.data.repository.EventRepository
import com.ralrovik.srapp.view.event.EventViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val eventModule = module {
    single { EventRepository(get(),get()) }
    viewModel { EventViewModel(get(),get(),get()) }

}
