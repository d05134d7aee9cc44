package com.elvivik.allcommon.vip

import com.elvivik.allcommon.util.UserSession

/** The VIP checks live in UserSession. */
typealias VipHelper = UserSession
