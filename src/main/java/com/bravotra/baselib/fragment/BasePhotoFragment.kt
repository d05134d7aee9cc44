/*
 * Extends the MVVM fragment base with two nullable callbacks: one takes a single Uri, the other an
 * Int-keyed map of MediaItem values. Subclasses can read them but cannot assign them.
 */
package com.bravotra.baselib.fragment

import android.net.Uri

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.bravotra.baselib.media.MediaItem

import java.util.LinkedHashMap

/**
 * @Description: Fragment
 */
abstract class BasePhotoFragment<VDB : ViewDataBinding, VM : ViewModel> : BaseMVVMFragment<VDB, VM>() {

    protected var uriCallback: ((uri: Uri) -> Unit)? = null
        private set

    protected var imagesCallback: ((uris: LinkedHashMap<Int, MediaItem>) -> Unit)? = null
        private set
}
