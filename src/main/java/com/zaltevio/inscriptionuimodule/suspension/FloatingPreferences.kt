/*
 * Defines the floating window's tuning values as top-level properties: two pixel sizes read from
 * dimension resources, and six settings persisted through Preference delegates where each
 * default's type decides how its key is stored.
 */
package com.zaltevio.inscriptionuimodule.suspension

import com.zaltevio.inscriptionuimodule.InscriptionUitl
import com.zaltevio.inscriptionuimodule.R

//浮窗的一些基础参数
val dp25 = InscriptionUitl.context.resources.getDimension(R.dimen.dp_25)
/**
 * All top-level properties in this file are initialized together, so reading any setting also
 * resolves these dimensions, and InscriptionUitl.context must already be set by then.
 */
val dp3 = InscriptionUitl.context.resources.getDimension(R.dimen.dp_3)

private val textSizePreference = Preference("floating_text_progress", 13)
var floatTextSizeProgress3 by textSizePreference

private val bgAlphaPreference = Preference("floating_bg_alpha", 0.7F)
var floatBgAlpha3 by bgAlphaPreference

//#FF000000黑色  #FFFFFFFF白色
private val bgColorPreference = Preference("floating_bg_color", "#FF000000")
var floatBgColor3 by bgColorPreference

//#FF000000黑色  #FFFFFFFF白色
private val textColorPreference = Preference("floating_text_color", "#FFFFFFFF")
var floatTextColor3 by textColorPreference

//柱状移动距离
private val distancePreference = Preference("floating_move_distance", 1)
var floatDistanceProgress3 by distancePreference

//是否开启AI
private val switchAiPreference = Preference("switch_ai", false)
var switchAi3 by switchAiPreference
