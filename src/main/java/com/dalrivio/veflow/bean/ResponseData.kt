/*
 * Holds a code, a message and a mutable list of NetworkData entries.
 */
package com.dalrivio.veflow.bean

import com.google.gson.ooOO.OooO0OO

data class ResponseData constructor(
    val code: Int,
    val msg: String,
    @OooO0OO("data")
    val dataList: MutableList<NetworkData>
)
