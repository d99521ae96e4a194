package com.valrorel.n_health.utils

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Picks the photos attached to an appointment: from the camera, into a file of the app's own, or
 * from the gallery. Results come back to the fragment's onActivityResult under the request code.
 */
object BrowseFileUtils {

    private var imagePathTakeFromApp = ""

    /**
     * The camera writes to the file made here; its path is kept for getImagePathTakeFromApp.
     */
    fun takeToApp(activity: Activity, fragment: Fragment, position: Int, requestCode: Int) {
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "N_Health_${System.currentTimeMillis()}_$position.jpg")
        imagePathTakeFromApp = file.absolutePath
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        fragment.startActivityForResult(intent, requestCode)
    }

    fun browseImageFile(fragment: Fragment, title: String, requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        fragment.startActivityForResult(Intent.createChooser(intent, title), requestCode)
    }

    fun getImagePathTakeFromApp(): String = imagePathTakeFromApp
}
