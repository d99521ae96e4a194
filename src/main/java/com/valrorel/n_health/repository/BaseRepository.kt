package com.valrorel.n_health.repository

import com.valrorel.n_health.api.BaseResponse

interface BaseRepository {
    /**
     * T is the payload type given to onSuccessful; failures get a BaseResponse instead.
     */
    interface ResponseFromServerCallback<T> {
        fun onCompleted()     /** Callback From Server */
        fun onSuccessful(data: T)   /** Callback From Server */
        fun onFailed(baseResponse: BaseResponse)  /** Callback From Server */
    }

    fun clear()
    fun close()
}
