/*
 * A serializable data class holding guid, callback, an Extra3 and picture strings; guid and
 * callback default to empty strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class AgeChangeDataEntity @JvmOverloads constructor(var guid: String = "", var callback: String = "", var extra: Extra3, var pics: ArrayList<String>) :
    Serializable
