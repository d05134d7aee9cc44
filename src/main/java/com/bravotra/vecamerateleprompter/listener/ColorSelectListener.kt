/*
 * Callbacks ColorAdapter uses to report a picked color string.
 */
package com.bravotra.vecamerateleprompter.listener

interface ColorSelectListener {
    fun onTextColorSelected(color:String)
    fun onBgColorSelected(color:String)
}
