/*
 * Contract for sending a new password to the server, which reports the updated member through a
 * typed callback.
 */
package com.valrorel.n_health.ui.setting.password

import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.MemberModel

interface Repository : BaseRepository {

    interface ChangePasswordCallBackFromServer : BaseRepository.ResponseFromServerCallback<MemberModel>

    fun sendChangePasswordToServer(password: String, callback: ChangePasswordCallBackFromServer)
}
