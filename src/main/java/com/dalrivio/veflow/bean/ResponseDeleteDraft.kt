package com.dalrivio.veflow.bean

//删除数据
data class ResponseDeleteDraft constructor(
    val code: Int,
    val msg: String
)
