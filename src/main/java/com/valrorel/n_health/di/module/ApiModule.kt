/*
 * Builds each network service interface once per AppComponent. Every provider makes a fresh
 * ServiceFactory around the shared NetworkConnectionInterceptor and calls create with the
 * interface class and a server value read from RemoteConfig. Because of @Singleton, that value is
 * read only on first injection, so later config changes do not reach an existing service.
 */
package com.valrorel.n_health.di.module

import com.valrorel.n_health.api.AccountServiceAPI
import com.valrorel.n_health.api.AppointmentAttachFile
import com.valrorel.n_health.api.AppointmentServiceAPI
import com.valrorel.n_health.api.AuthenticationService
import com.valrorel.n_health.api.MainMenuService
import com.valrorel.n_health.remoteconfig.RemoteConfig
import com.valrorel.n_health.utils.NetworkConnectionInterceptor
import com.valrorel.n_health.utils.ServiceFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApiModule {

    @Provides
    @Singleton
    fun providesAccountServiceAPI(networkInterceptor: NetworkConnectionInterceptor,
                                  remoteConfig: RemoteConfig): AccountServiceAPI {
        return ServiceFactory(networkInterceptor).create(AccountServiceAPI::class.java, remoteConfig.apiAccount)
    }

    @Provides
    @Singleton
    fun providesAppointmentServiceAPI(networkInterceptor: NetworkConnectionInterceptor,
                                      remoteConfig: RemoteConfig): AppointmentServiceAPI {
        return ServiceFactory(networkInterceptor).create(AppointmentServiceAPI::class.java, remoteConfig.apiAppointment)
    }

    /**
     * The attach-file service reads its own apiServerAttachFile entry, separate from the
     * appointment entry.
     */
    @Provides
    @Singleton
    fun providesAppointmentAttachFileServiceAPI(networkInterceptor: NetworkConnectionInterceptor,
                                                remoteConfig: RemoteConfig): AppointmentAttachFile {
        return ServiceFactory(networkInterceptor).create(AppointmentAttachFile::class.java, remoteConfig.apiServerAttachFile)
    }

    /**
     * Uses the same apiAppointment value as AppointmentServiceAPI, so both services follow one
     * RemoteConfig entry.
     */
    @Provides
    @Singleton
    fun provideAuthenticationService(networkInterceptor: NetworkConnectionInterceptor,
                                     remoteConfig: RemoteConfig): AuthenticationService {
        return ServiceFactory(networkInterceptor).create(AuthenticationService::class.java, remoteConfig.apiAppointment)
    }

    @Provides
    @Singleton
    fun provideMainMenuService(networkInterceptor: NetworkConnectionInterceptor,
                               remoteConfig: RemoteConfig): MainMenuService {
        // The only provider that gets its server from a getAPIServer() call instead of a property.
        return ServiceFactory(networkInterceptor).create(MainMenuService::class.java, remoteConfig.getAPIServer())
    }

}
