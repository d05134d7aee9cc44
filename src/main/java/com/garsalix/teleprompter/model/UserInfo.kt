/*
 * Holds a user's account record (login times, token, contact bindings) plus a list of Vip entries,
 * serializable with a fixed serialVersionUID.
 */
package com.garsalix.teleprompter.model

import java.io.Serializable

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

    companion object {
        /** 序列化ID */
        private const val serialVersionUID = 8789337960063315832L
    }

    /**
     * 权限内部类
     */
    inner class Vip : Serializable {
        /**
         * Vip is an inner class, so each instance holds a reference to its UserInfo, which is
         * serialized along with it.
         */
        var auth_type = 0
        var auth_value: Long = 0
        var id: Long = 0
    }
}
