/*
 * Provides one shared EvenBusUtils per AppComponent, built with its no-argument constructor.
 */
package com.valrorel.n_health.di.module

import com.valrorel.n_health.utils.EvenBusUtils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class EventBusModule {

    @Provides
    @Singleton
    fun providesEvenBusModule() = EvenBusUtils()

}
