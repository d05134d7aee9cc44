package com.module.duikouxing.utils

import android.content.Context

object AppUtils {
    /**
     * The device's Android id, as ProjectUtil keeps it (set by initInscription or read once).
     */
    @JvmStatic
    fun getAndroidID(context: Context): String = ProjectUtil.getAndroidId(context)
}
