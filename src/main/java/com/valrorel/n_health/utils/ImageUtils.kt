/*
 * Resolves image content URIs to file-system paths through MediaStore queries, copies picked
 * images into timestamped temp files under the public DCIM/Camera folder, and writes downscaled
 * JPEG copies to the cache directory. Path lookups take the last colon-separated part of the URI
 * row's first column as a MediaStore image ID, then read that image's data column. Resizing reads
 * the EXIF orientation first, decodes bounds to pick a power-of-two sample size, re-encodes, then
 * writes the orientation back. Most failures are swallowed and come back as null or an empty
 * string.
 */
package com.valrorel.n_health.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okio.Okio

class ImageUtils (private val context: Context){

    fun getRealPathFromURI(contentUri: Uri): File? {
        try {
            val cursor = context.contentResolver.query(contentUri, null, null, null, null)
            // A null cursor or an empty row throws here, and the catch turns that into a null
            // result.
            cursor!!.moveToFirst()
            var document_id = cursor.getString(0)
            // For example "image:42" becomes "42"; with no colon, lastIndexOf gives -1 and the
            // whole string is kept.
            document_id = document_id.substring(document_id.lastIndexOf(":") + 1)
            cursor.close()
            val column = "_data"
            val cursor2 = context.contentResolver
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", arrayOf(document_id), null)
            if (cursor2 != null && cursor2.count > 0) {
                cursor2.moveToFirst()
                val result = cursor2.getString(cursor2.getColumnIndex(column))
                cursor2.close()
                return File(result)

            }
            return null
        } catch (e: Exception) {
            return null
        }
    }

    fun getImagePathFromURI(uri: Uri): String {
        try {

            val cursor = context.contentResolver.query(uri, null, null, null, null)
            var document_id = cursor?.use {
                it.moveToFirst()
                val src = it.getString(0)
                src.substring(src.lastIndexOf(":") + 1)
            } ?: ""

            context.contentResolver
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", arrayOf(document_id), null)
                    ?.use {
                        if (it.count > 0) {
                            it.moveToFirst()
                            // Returning from inside use still closes the cursor.
                            return it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA))
                        }
                    }
        } catch (e: Exception) {}
        return ""
    }

    private fun createDateTimeStamp(): String {
        // The stamp has one-second resolution, so calls within the same second share a prefix.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale("th", "TH"))
        return simpleDateFormat.format(Date())
    }

    private fun createImageTempFile(): File? {
        var image: File? = null
        try {
            val imageFileName = "N_Health_${createDateTimeStamp()}"
            val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
            // mkdir creates only the last folder, not missing parents.
            if (!(storageDir.isDirectory && storageDir.exists())) {
                storageDir.mkdir()
            }
            // createTempFile puts a generated number between the prefix and ".jpg", so files made
            // in the same second still get distinct names.
            image = File.createTempFile(imageFileName, ".jpg", storageDir)
        } catch (e: IOException) {}


        return image
    }

    fun getImagePathFromInputStreamUri(uri: Uri): String {
        try {
            context.contentResolver.openInputStream(uri)?.use {
                // The stream is closed by use; a failed copy gives an empty path.
                return createImageFile(it)?.absolutePath ?: ""
            }
        } catch (e: IOException) {
        }
        return ""
    }

    private fun createImageFile(stream: InputStream): File? {

        var imageFile: File? = null
        try {
            // Returns before reading the stream if no temp file could be created.
            val tempFile = createImageTempFile() ?: return null
            Okio.source(stream).use { source ->
                Okio.buffer(Okio.sink(tempFile)).use { sink ->
                    sink.writeAll(source)
                    sink.flush()
                }
            }
            // Set only after the full write and flush, so any failure during the copy returns
            // null.
            imageFile = tempFile

        } catch (fileNotFound: Exception) {
        }

        return imageFile
    }

    /////////////////////////////RESIZE IMAGE//////////////////////////////////////////////////
    fun reduceImageSize(context: Context, path: String, position: Int): File? {
        try {
            val f = File(path)
            val orientation = getOrientation(path)

            // Decode image size
            val options = BitmapFactory.Options()
            // Only outWidth and outHeight are filled in; no pixel data is decoded.
            options.inJustDecodeBounds = true
            options.inSampleSize = 6
            FileInputStream(f).use { stream -> BitmapFactory.decodeStream(stream, null, options) }
            // The new size we want to scale to
            val REQUIRED_SIZE = 60

            // Find the correct scale value. It should be the power of 2.
            var width_tmp = options.outWidth
            var height_tmp = options.outHeight
            var scale = 1
            while (true) {
                // Halving stops once either side would drop below 60. For 4000x3000, scale reaches
                // 32 because 3000/32/2 = 46, giving about 125x93. A failed bounds decode leaves
                // dimensions at -1 and keeps scale at 1.
                if (width_tmp / scale / 2 < REQUIRED_SIZE || height_tmp / scale / 2 < REQUIRED_SIZE) {
                    break
                }
                scale *= 2
            }

            // Decode with inSampleSize
            val option = BitmapFactory.Options()
            option.inSampleSize = scale
            // The position keeps names distinct for several images resized within the same second.
            val file = File(context.cacheDir, "N_Health_" + createDateTimeStamp() + "_" + position + ".jpg")
            FileInputStream(f).use { stream ->
                val bitmap: Bitmap? = BitmapFactory.decodeStream(stream, null, option)
                FileOutputStream(file).use { os ->
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, os)
                    os.flush()
                }
            }

            // Re-encoding drops the EXIF data, so the orientation read earlier is written back.
            setImageOrientation(file, orientation)
            //Return Resized File
            return file
        } catch (e: Exception) {
        }

        return null
    }

    private fun setImageOrientation(f: File, orientaion: Int) {
        try {
            val exif = ExifInterface(f.path)
            exif.setAttribute("Orientation", orientaion.toString())
            exif.saveAttributes()
        } catch (e: IOException) {
        }

    }

    private fun getOrientation(photoPath: String): Int {
        var orientation = 1
        try {
            val ei = ExifInterface(photoPath)
            val orientaion = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)

            when (orientaion) {
                // Rotations keep their own EXIF values (6, 3, 8); flips and any other value fall
                // back to 1.
                ExifInterface.ORIENTATION_ROTATE_90 -> orientation = 6
                ExifInterface.ORIENTATION_ROTATE_180 -> orientation = 3
                ExifInterface.ORIENTATION_ROTATE_270 -> orientation = 8
            }

        } catch (e: Exception) {
        }

        return orientation
    }

    fun getRealPathFromURIs(contentUri: Uri?): String? {
        var path: String? = null
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        // Unlike the other lookups, a null URI or null cursor throws to the caller.
        val cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
        // The path stays null when the query returns no rows.
        if (cursor!!.moveToFirst()) {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            path = cursor.getString(column_index)
        }
        cursor.close()
        return path
    }

}
