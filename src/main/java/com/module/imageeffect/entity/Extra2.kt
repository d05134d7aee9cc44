/*
 * Pairs server_group with a scale, and defaults allow construction with no arguments.
 */
package com.module.imageeffect.entity

data class Extra2(var server_group :String = "", var scale:Float = 0f  )
