package com.dalrivio.veflow.bean

import com.google.gson.ooOO.OooO0OO

//更新数据
data class ResponseUpdateDraft constructor(
    val code: Int,
    val msg: String,
    @OooO0OO("data")
    val data: String
)
