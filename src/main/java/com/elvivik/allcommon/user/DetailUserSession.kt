package com.elvivik.allcommon.user

import com.elvivik.allcommon.util.UserSession

/** The VIP checks and daily marks live in UserSession (called as DetailUserSession.instance). */
typealias DetailUserSession = UserSession
