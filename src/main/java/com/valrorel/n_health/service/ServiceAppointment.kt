package com.valrorel.n_health.service

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valrorel.n_health.remoteconfig.RemoteConfig
import com.valrorel.n_health.utils.ServiceFactory

/**
 * The new appointment and account APIs (their paths carry Appointment/ or Account/), on the root of
 * the remote-config API server.
 */
object ServiceAppointment {
    fun <T> create(service: Class<T>): T =
        ServiceFactory(null).create(service, RemoteConfig(FirebaseRemoteConfig.getInstance()).getAPIServer())
}
