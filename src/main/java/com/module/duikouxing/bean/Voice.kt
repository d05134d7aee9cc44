/*
 * Holds text, the head and personselect integers, and a selected flag defaulting to false.
 */
package com.module.duikouxing.bean

data class Voice(
    var text:String,
    var head:Int,
    var personselect:Int,
    var selected:Boolean = false
)
