/*
 * Login data contract: sendLoginToServer reports its outcome through ResponseLoginCallBack, which
 * is the BaseRepository server callback typed to MemberModel.
 */
package com.valrorel.n_health.ui.login

import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.MemberModel

interface Repository: BaseRepository {

    interface ResponseLoginCallBack: BaseRepository.ResponseFromServerCallback<MemberModel>

    fun sendLoginToServer(
        email: String,
        password: String,
        callback: ResponseLoginCallBack
    )
}
