/*
 * Glide calls handles first, then buildLoadData, which keys the result by the picture's uri and
 * hands the requested size to a Fetcher. The Fetcher loads synchronously: from Android Q on by uri
 * and size, and before that as a MediaStore mini thumbnail looked up by id. It reports the result
 * to Glide's callback. Factory supplies the loader for registration.
 */
package com.bravotra.mediapicker.model.loader

import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.bravotra.mediapicker.model.MediaImage

/**
 * Glide loader of a MediaImage's thumbnail through its ContentResolver.
 */
class ThumbnailLoader : ModelLoader<MediaImage, Bitmap> {

    /**
     * The cache key uses only the uri; width and height travel to the Fetcher.
     */
    override fun buildLoadData(model: MediaImage, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> =
        ModelLoader.LoadData(ObjectKey(model.uri), Fetcher(model, width, height))

    /**
     * Demo pictures have an id of 0 or less and are left to other loaders.
     */
    override fun handles(model: MediaImage): Boolean = model.imageId > 0

    private class Fetcher(val image: MediaImage, val width: Int, val height: Int) : DataFetcher<Bitmap> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
            try {
                val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Sizes are raised to at least 1, so non-positive values such as Glide's
                    // SIZE_ORIGINAL never reach loadThumbnail.
                    image.contentResolver.loadThumbnail(image.uri, Size(width.coerceAtLeast(1), height.coerceAtLeast(1)), null)
                } else {
                    // Before Q the requested size is ignored.
                    @Suppress("DEPRECATION")
                    MediaStore.Images.Thumbnails.getThumbnail(image.contentResolver, image.imageId, MediaStore.Images.Thumbnails.MINI_KIND, null)
                }
                callback.onDataReady(bitmap)
            } catch (e: Exception) {
                // Any exception, such as one for a missing file, goes to onLoadFailed instead of
                // escaping into Glide.
                callback.onLoadFailed(e)
            }
        }

        /**
         * The load is a single blocking call that holds nothing open, so cleanup and cancel have
         * nothing to do.
         */
        override fun cleanup() {}
        override fun cancel() {}
        override fun getDataClass(): Class<Bitmap> = Bitmap::class.java
        /**
         * LOCAL tells Glide the data was read on the device, not fetched remotely.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL
    }

    class Factory : ModelLoaderFactory<MediaImage, Bitmap> {
        /**
         * Each build returns a new loader, which keeps no state.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<MediaImage, Bitmap> = ThumbnailLoader()
        override fun teardown() {}
    }
}
