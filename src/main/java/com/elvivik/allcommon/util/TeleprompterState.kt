package com.elvivik.allcommon.util

import android.content.Context

/**
 * The prompter's mode flags and VIP check, as the home screen reads them (getter style); the state
 * itself is UserSession's.
 */
object TeleprompterState {
    fun getForceFlag() = UserSession.forceFlag
    fun setForceFlag(flag: Boolean) { UserSession.forceFlag = flag }
    fun getEnableFlag() = UserSession.enableFlag
    fun setEnableFlag(flag: Boolean) { UserSession.enableFlag = flag }
    fun getShootingMode() = UserSession.shootingMode
    fun getCurrentMode() = UserSession.currentMode
    fun getWordPromptMode() = UserSession.wordPromptMode
    fun getIntroText() = UserSession.introText
    fun isVipActive(context: Context) = UserSession.isVipActive(context)
    fun isVipActiveWithExtension(context: Context) = UserSession.isVipActiveWithExtension(context)
}
