package com.module.imageeffect.appconfig

import com.module.imageeffect.service.ArtSignalType

object Const {

    // Same API host as the app's iconvert requests (/api/v4/sub/...)
    var url = "https://iconvert-api.service-two.example/"

    // Set by the host app after login; empty means not logged in
    var userId = ""
    var userToken = ""
    var userName = ""

    val SIGN_TXTSTYLE = ArtSignalType.values()

    val SIGN_TYPE = arrayOf(
        "商务签", "手写签", "卡通圆签", "暴躁字", "连笔商务签", "黑体", "楷书", "仿宋", "灵心体", "行书",
        "雁飞体", "星手写", "古篆", "大篆", "小篆", "签名体", "云溪锦书", "连笔草书", "钢笔体", "艺术体",
        "涂鸦体", "灵芝体", "硬笔行草", "大草", "连笔艺术字", "连笔手写", "毛体", "手写体"
    )
}
