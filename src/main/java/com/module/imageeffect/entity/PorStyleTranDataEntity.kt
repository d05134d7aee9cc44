/*
 * Serializable holder of a guid defaulting to "dualstyle", a callback, ExtraPorStyleTran settings
 * and picture strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class PorStyleTranDataEntity @JvmOverloads constructor(var guid: String = "dualstyle", var callback: String = "", var extra: ExtraPorStyleTran, var pics: ArrayList<String>) : Serializable
