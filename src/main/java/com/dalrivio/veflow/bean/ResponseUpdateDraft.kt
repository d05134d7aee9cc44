package com.dalrivio.veflow.bean

import com.google.gson.annotations.SerializedName

//更新数据
data class ResponseUpdateDraft constructor(
    val code: Int,
    val msg: String,
    @SerializedName("data")
    val data: String
)
