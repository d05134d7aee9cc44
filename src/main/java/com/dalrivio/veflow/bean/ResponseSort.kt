/*
 * Holds a code, a message and a mutable list of Sort values.
 */
package com.dalrivio.veflow.bean

import com.google.gson.annotations.SerializedName

data class ResponseSort constructor(
    val code: Int,
    val msg: String,
    @SerializedName("data")
    val sorts: MutableList<Sort>
)
