package com.dalrivio.veflow.bean

import com.google.gson.annotations.SerializedName

//返回数据
data class ResponseDraft constructor(
    val code: Int,
    val msg: String,
    @SerializedName("data")
    val draftList: MutableList<CloudDraft>
)
