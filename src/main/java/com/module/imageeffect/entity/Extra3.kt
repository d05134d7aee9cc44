/*
 * Open, subclassable holder of one mutable server_group string with a default.
 */
package com.module.imageeffect.entity

open class Extra3(
    var server_group: String = "3060ti", // 3060ti
)
