package com.elvivik.allcommon.bean

import java.io.Serializable

/** The signed-in user as stored under "userinfo" (SpObjectUtils); vip[0].auth_value is the VIP end in seconds. */
class UserInfo : Serializable {
    var accounttype = 0
    var createtime: Long = 0
    var ispwd = 0
    var lastlogintime: Long = 0
    var nowtime: Long = 0
    var uid: Long = 0
    var usertoken = ""
    var nickname: String = ""
    var head_portrait = ""
    var username = ""
    var lastloginip = ""
    var bindmobile = ""
    var bindemail = ""
    var vip: List<Vip> = ArrayList()

    class Vip : Serializable {
        var auth_type = 0
        var auth_value: Long = 0
        var id: Long = 0
    }
}
