/*
 * Serializable holder of a guid defaulting to "pixelate", a callback, extra settings and picture
 * strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class PixlationOneDataEntity @JvmOverloads constructor(var guid: String = "pixelate", var callback: String = "", var extra: ExtraPixlationOne, var pics: ArrayList<String>) : Serializable
