/*
 * Holds a code, a message and a mutable list of NetworkData entries.
 */
package com.dalrivio.veflow.bean

import com.google.gson.annotations.SerializedName

data class ResponseData constructor(
    val code: Int,
    val msg: String,
    @SerializedName("data")
    val dataList: MutableList<NetworkData>
)
