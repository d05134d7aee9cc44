package com.elvivik.allcommon.util

/** The VIP checks live in UserSession. */
typealias VipHelper = UserSession
