/*
 * Callbacks a menu fragment uses to report puzzle edits: closing, rotation, piece selection or
 * change with a size value, width, height, corner radius, color and reset.
 */
package com.bravotra.puzzlemodel.transverselongitudinal

import java.util.ArrayList

import com.bravotra.puzzlemodel.bean.HVPuzzleBean

interface PuzzleInterface {

    fun onClose()
    fun onRotationChanged(mMethodType: Int)
    fun onPuzzleSelected(imgsList: ArrayList<HVPuzzleBean>?, wh: Int)

    fun onPartsChanged(imgsList: ArrayList<HVPuzzleBean>, wh: Int)
    fun onWidthChanged(width: Int)
    fun onHeightChanged(height: Int)

    fun onRoundChanged(radius: Int)
    fun onColorSelected(color: Int)

    fun onReset()

}
