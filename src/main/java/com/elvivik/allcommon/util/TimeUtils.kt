package com.elvivik.allcommon.util

/** The day check (isSameDay) lives in UserSession. */
typealias TimeUtils = UserSession
