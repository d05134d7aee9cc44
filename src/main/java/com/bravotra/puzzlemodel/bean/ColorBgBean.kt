/*
 * Holds one background color option and whether it is selected.
 */
package com.bravotra.puzzlemodel.bean

data class ColorBgBean @JvmOverloads constructor(

    var color: String = "#ffffffff",//按照argb，每个2位
    var isselect: Boolean = false
)
