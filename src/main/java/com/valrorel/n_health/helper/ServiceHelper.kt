/*
 * Turns a local file into a multipart part named "file" with an image media type, and a string
 * into a plain-text request body, for OkHttp uploads.
 */
package com.valrorel.n_health.helper

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import timber.log.Timber

/**
 * Returns null when the file does not exist or building the part throws; the exception is logged
 * through Timber rather than passed on.
 */
fun File.toMultipart(): MultipartBody.Part? {
    return try {
        if (this.exists()) {
            MultipartBody.Part.createFormData("file", name, toRequestBody())
        } else null
    } catch (e: Exception) {
        Timber.e(e); null
    }
}

private fun File.toRequestBody(): RequestBody {
    return RequestBody.create(MediaType.parse("image/*"), this)
}

fun String.toRequestBody(): RequestBody {
    return RequestBody.create(MediaType.parse("text/plain"), this)
}
