/*
 * Serializable holder whose guid and callback default to empty, with Extra2 settings and picture
 * strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class ResolutionDataEntity @JvmOverloads constructor(var guid: String = "", var callback: String = "", var extra: Extra2, var pics: ArrayList<String>) : Serializable
