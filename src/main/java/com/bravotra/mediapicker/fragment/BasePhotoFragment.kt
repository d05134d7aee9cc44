/*
 * Base for photo picker fragments that holds optional listener lambdas for an image list, an album
 * list and a single image; subclasses read them through protected getters and implement loadPhoto,
 * which takes a preset image list.
 */
package com.bravotra.mediapicker.fragment

import androidx.fragment.app.Fragment
import com.bravotra.mediapicker.model.MediaBucket
import com.bravotra.mediapicker.model.MediaImage

abstract class BasePhotoFragment(layoutId: Int) : Fragment(layoutId) {

    private var photosCallback: ((List<MediaImage>) -> Unit)? = null

    protected fun getPhotosCallback() = photosCallback

    fun setPhotosCallback(listener: (List<MediaImage>) -> Unit) {
        photosCallback = listener
    }

    private var albumsCallback: ((List<MediaBucket>) -> Unit)? = null

    protected fun getAlbumsCallback() = albumsCallback

    private var photoCallback: ((MediaImage) -> Unit)? = null

    protected fun getPhotoCallback() = photoCallback

    abstract fun loadPhoto(demoList: ArrayList<MediaImage> = arrayListOf())
}
