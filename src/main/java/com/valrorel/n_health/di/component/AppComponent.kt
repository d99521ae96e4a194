/*
 * An application-wide singleton Dagger component that installs the activity, dialog, event bus,
 * utils and API modules. Its Builder takes the BaseApplication as a bound instance, so the
 * application can be injected anywhere in the graph. inject fills BaseApplication's @Inject
 * fields.
 */
package com.valrorel.n_health.di.component

import com.valrorel.n_health.di.module.ActivityModule
import com.valrorel.n_health.di.module.ApiModule
import com.valrorel.n_health.di.module.DialogFragmentModule
import com.valrorel.n_health.di.module.EventBusModule
import com.valrorel.n_health.di.module.UtilsModule
import com.valrorel.n_health.ui.BaseApplication

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
        modules = [
            AndroidSupportInjectionModule::class,
            ActivityModule::class,
            DialogFragmentModule::class,
            EventBusModule::class,
            UtilsModule::class,
            ApiModule::class
        ]
)
interface AppComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: BaseApplication): Builder

        fun build(): AppComponent
    }

    fun inject(baseApplication: BaseApplication)

}
