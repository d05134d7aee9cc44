/*
 * Mutable record of a path, name, string type and selection flag.
 */
package com.module.duikouxing.bean

data class ThreeDModel(
    var path: String,
    var name: String,
    var type: String,
    var selected: Boolean
)
