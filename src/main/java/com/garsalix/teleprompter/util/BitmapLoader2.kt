package com.garsalix.teleprompter.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads a picture (path or URI string) as a bitmap off the main thread and hands it over on it.
 */
object BitmapLoader2 {

    fun loadBitmap(context: Context, path: String, onLoaded: (Bitmap) -> Unit) {
        Glide.with(context).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLoaded(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
