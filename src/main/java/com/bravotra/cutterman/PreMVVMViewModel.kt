/*
 * View model exposing a previewReady LiveData flag, created with no initial value.
 */
package com.bravotra.cutterman

import androidx.lifecycle.MutableLiveData
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel

class PreMVVMViewModel : BaseMVVMViewModel() {

    // 图片预览准备完成
    val previewReady : MutableLiveData<Boolean> = MutableLiveData()

}
