/*
 * One swatch: its color string and whether it is selected.
 */
package com.bravotra.vecamerateleprompter.utils

class ColorItem(val color:String, resId:Int, var selected:Boolean)
