package com.valrorel.n_health.service

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valrorel.n_health.remoteconfig.RemoteConfig
import com.valrorel.n_health.utils.ServiceFactory

/**
 * The appointment API for attaching files, on the remote-config attach-file server.
 */
object ServiceAttachAppointment {
    fun <T> create(service: Class<T>): T =
        ServiceFactory(null).create(service, RemoteConfig(FirebaseRemoteConfig.getInstance()).getAPIServerAttachFile())
}
