/*
 * Holds a code, a message and a mutable list of Sort values.
 */
package com.dalrivio.veflow.bean

import com.google.gson.ooOO.OooO0OO

data class ResponseSort constructor(
    val code: Int,
    val msg: String,
    @OooO0OO("data")
    val sorts: MutableList<Sort>
)
