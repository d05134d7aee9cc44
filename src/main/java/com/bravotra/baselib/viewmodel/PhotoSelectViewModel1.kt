/*
 * Holds a LiveData multi-select flag and a plain, unobserved mutable list of MediaItem.
 */
package com.bravotra.baselib.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bravotra.baselib.media.MediaItem

class PhotoSelectViewModel1 : BaseViewModel() {
    val multiSelect = MutableLiveData<Boolean>()
    val photos = ArrayList<MediaItem>()
}
