/*
 * Configures Glide for the whole app: the sizes of the memory cache, bitmap pool and disk cache, a
 * default ARGB_8888 decode format, and a loader that turns MediaImage models into Bitmaps. Glide
 * calls applyOptions while building its instance and registerComponents afterwards.
 */
package com.garsalix.teleprompter.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bravotra.mediapicker.model.MediaImage
import com.bravotra.mediapicker.model.loader.ThumbnailLoader

@GlideModule
class MyGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // A tenth of the heap limit goes to both the memory cache and the bitmap pool, so a 256 MB
        // limit gives each about 25.6 MB; the disk cache is a fixed 150 MiB (157,286,400 bytes) in
        // an internal cache folder named GlideCache.
        var maxMemory = Runtime.getRuntime().maxMemory()/10
        //设置内存缓存大小
        builder.setMemoryCache(LruResourceCache(maxMemory.toLong()))

        //设置原始图片的缓存大小
        builder.setBitmapPool(LruBitmapPool(maxMemory.toLong()))

        //设置磁盘缓存大小
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "GlideCache", 150 * 1024 * 1024.toLong()))
        //设置全局默认配置
        builder.setDefaultRequestOptions(
            RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888)
        )
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // Adds the ThumbnailLoader factory for MediaImage-to-Bitmap requests, which lets Glide
        // load MediaImage models directly.
        registry.append<MediaImage, Bitmap>(MediaImage::class.java, Bitmap::class.java, ThumbnailLoader.Factory())
    }
}
