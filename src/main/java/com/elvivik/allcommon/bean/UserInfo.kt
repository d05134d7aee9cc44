package com.elvivik.allcommon.bean

/** The signed-in user as the app stores it under "userinfo" (SpObjectUtils); vip[0].auth_value is the VIP end in seconds. */
typealias UserInfo = com.garsalix.teleprompter.model.UserInfo
