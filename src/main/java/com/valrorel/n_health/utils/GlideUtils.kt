/*
 * Wraps Glide requests that load images into ImageViews, using the context given at construction.
 * The variants differ by source (string, Uri or drawable resource) and by options: fit-centre,
 * centre-crop with a fallback logo, cache bypass, rounded corners or circle crop. The
 * cache-bypassing loads skip both the memory and the disk cache. As a result, an image rewritten
 * under the same path is fetched again rather than shown from a stale copy.
 */
package com.valrorel.n_health.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valrorel.n_health.R

class GlideUtils(val context: Context) {

    /**
     * Scales the whole image to fit inside the view without cropping.
     */
    fun load(url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().fitCenter())
            .into(imageView)
    }

    /**
     * Shows the square default logo both while loading and when loading fails.
     */
    fun loadAppointment(url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .centerCrop()
            .error(R.drawable.img_default_logo_square)
            .placeholder(R.drawable.img_default_logo_square)
            .into(imageView)
    }

    fun load(url: Uri, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().fitCenter())
            .into(imageView)
    }

    fun load(url: String, requestOptions: RequestOptions, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }

    @JvmOverloads
    fun loadWithOutCache(url: Uri, imageView: ImageView?, placeHolder:Int=0, error:Int=0) {
        // A null view ends the call without starting any request.
        imageView?: return

        Glide
            .with(context)
            .load(url)
            .apply(
                RequestOptions().centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(error)
                    .placeholder(placeHolder)
            )
            .into(imageView)
    }

    fun loadWithOutCache(imagePath: String, imageView: ImageView?, placeHolder:Int=0, error:Int=0) {
        // Same null guard and uncached options as the Uri variant, but takes a path or URL string.
        imageView?: return

        Glide
            .with(context)
            .load(imagePath)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(error)
                    .placeholder(placeHolder)
            )
            .into(imageView)
    }

    /**
     * Decodes the resource as a bitmap and lets Glide cache it normally, unlike the uncached loads
     * above.
     */
    fun loadDrawable(@DrawableRes drawable: Int, imageView: ImageView) {
        Glide
            .with(context)
            .asBitmap()
            .load(drawable)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false)
            )
            .into(imageView)
    }

    /**
     * The transform chain crops to the view first and then rounds the corners with a radius given
     * in pixels, with both caches skipped.
     */
    fun loadRoundedCornerOutCache(url: Uri, imageView: ImageView,roundedCorners: Int) {
        Glide
            .with(context)
            .load(url)
            .apply(
                RequestOptions().centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transform(
                        CenterCrop(), RoundedCorners(roundedCorners)
                    )
            )
            .into(imageView)
    }

    /**
     * The url may be null and is handed to Glide as is; the result is cropped into a circle.
     */
    fun loadCircleCrop(url: String?, imageView: ImageView){
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }

}
