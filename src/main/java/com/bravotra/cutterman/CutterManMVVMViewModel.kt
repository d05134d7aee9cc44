/*
 * Holds the cuttingDone flag, which the cutter screen sets after splitting and observes to open
 * the preview.
 */
package com.bravotra.cutterman

import androidx.lifecycle.MutableLiveData
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel

class CutterManMVVMViewModel : BaseMVVMViewModel() {

    // 图片裁剪完毕 标识
    val cuttingDone : MutableLiveData<Boolean> = MutableLiveData()

}
