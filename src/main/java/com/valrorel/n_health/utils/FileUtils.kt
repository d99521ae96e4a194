/*
 * Checks whether the image behind a Uri exists as a file on disk.
 */
package com.valrorel.n_health.utils

import android.content.Context
import android.net.Uri
import java.io.File
import javax.inject.Inject

class FileUtils @Inject constructor(
    private val context: Context,
    private val imageUtils: ImageUtils
){

    fun hasAbsoluteImageFile(uri: Uri): Boolean{
        // Falls back to the Uri's own path when no real path can be resolved.
        val imagePath =  imageUtils.getRealPathFromURI(uri)?.absolutePath?:uri.path

        return File(imagePath).exists()
    }
}
