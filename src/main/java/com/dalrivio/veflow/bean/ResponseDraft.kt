package com.dalrivio.veflow.bean

import com.google.gson.ooOO.OooO0OO

//返回数据
data class ResponseDraft constructor(
    val code: Int,
    val msg: String,
    @OooO0OO("data")
    val draftList: MutableList<CloudDraft>
)
