/*
 * Carries an export's path, integer type, and start and end times as floats; Serializable, so it
 * can be passed as serialized data.
 */
package com.module.duikouxing.bean

import java.io.Serializable

import kotlin.jvm.JvmOverloads

class ThreeDExportInfoEntity @JvmOverloads constructor(val path:String,
                                                       val type:Int,
                                                       val startTime:Float,
                                                       val endTime:Float) :Serializable
