/*
 * Process-wide holder for a shared bitmap, plus a path and a cache flag that only
 * setPathAndEnabled can change.
 */
package com.bravotra.puzzcommon

import android.graphics.Bitmap

object PuzzleCache {

    var bitmap : Bitmap?= null

    var path : String = "puzzlemodel"
        private set

    var isCacheEnabled = true
        private set

    fun setPathAndEnabled(path : String, enable : Boolean){
        this.path = path
        this.isCacheEnabled = enable

    }

}
