/*
 * Holds layout state for the puzzle screen: grid counts, gap, crop size, colors, the piece list
 * and the piece being replaced. It also exposes LiveData for loading and the merged result
 * bitmaps.
 */
package com.bravotra.puzzlemodel.transverselongitudinal

import android.graphics.Bitmap
import android.graphics.Color

import androidx.lifecycle.MutableLiveData

import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzlemodel.bean.HVPuzzleBean

import java.util.ArrayList

class TransverseLongitudinalMVVMViewModel : BaseMVVMViewModel() {

    //间距
    var gap = 0

    //拼图总数
    var pieceCount = 0
        private set

    var columns = 0
    var rows = 0

    //放大比例
    var scale: Float = 0f
        private set

    //拼图列表
    var puzzleBeans: ArrayList<HVPuzzleBean> = ArrayList()
    /**
     * Layout mode codes.
     */
    val modeHorizontal = 1
    val modeVertical = 2
    val modeMixed = 3
    var selectable = true
    var loadingState = MutableLiveData<Boolean>()
        private set

    //当前正在替换的拼图
    var selectedIndex = -1

    //裁切后的宽高
    var cropWidth = 270f
    /**
     * The 270 by 180 pair equals the bean defaults, 300 * 0.9 by 200 * 0.9.
     */
    var cropHeight = 180f

    //边框颜色
    var borderColor = Color.parseColor("#FFFFFFFF")

    //背景色
    var bgColor = Color.WHITE

    //合并后的最终图
    var bitmapsLiveData = MutableLiveData<ArrayList<Bitmap>>()
        private set
}
