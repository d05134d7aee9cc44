package com.dalrivio.music.bean

data class ResponseData(val code: Int, val msg: String, val data: MutableList<NetworkData>)

/** Where a page stands: its number, the catalogue's total and whether more follow (1). */
data class PageInfo(val current: Int, val count: Int, val more: Int)

data class ResponsePageData(val code: Int, val msg: String, val data: MutableList<NetworkData>, val page: PageInfo?)

data class Sort(val id: String, val name: String)

data class ResponseSort(val code: Int, val msg: String, val data: MutableList<Sort>)
