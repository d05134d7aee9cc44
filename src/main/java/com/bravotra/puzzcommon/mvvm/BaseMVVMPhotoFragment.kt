/*
 * Adds a single-photo callback to the base fragment; a host sets it with setPhotoListener, and
 * subclasses invoke it with the picked image's Uri.
 */
package com.bravotra.puzzcommon.mvvm

import android.net.Uri
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.bravotra.puzzcommon.media.ImageItem2

abstract class BaseMVVMPhotoFragment<VDB : ViewDataBinding, VM : ViewModel> :
    BaseMVVMFragment<VDB, VM>() {
    protected var photoListener: ((uri: Uri) -> Unit)? = null
        private set

    protected var photosListener: ((infos: LinkedHashMap<Int, ImageItem2>) -> Unit)? = null
        private set

    fun setPhotoListener(listener: (uri: Uri) -> Unit) {
        this.photoListener = listener
    }
}
