/*
 * Serializable holder for a user's profile, all nullable strings; toString prints every field,
 * including telphone and birthday.
 */
package com.bravotra.compliance

import java.io.Serializable

class UserBean : Serializable {

    var avatar: String? = null
    var nickname: String? = null
    var telphone: String? = null
    var sex: String? = null
    var birthday: String? = null

    override fun toString(): String {
        return "UserBean(avatar=$avatar, nickname=$nickname, telphone=$telphone, sex=$sex, birthday=$birthday)"
    }

}
