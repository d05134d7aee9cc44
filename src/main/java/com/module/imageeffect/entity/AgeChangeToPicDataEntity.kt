/*
 * A serializable data class with an Extra2Age; @JvmOverloads gives Java callers overloads that
 * omit callback, or both callback and guid.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class AgeChangeToPicDataEntity @JvmOverloads constructor(var guid: String = "", var callback: String = "", var extra: Extra2Age, var pics: ArrayList<String>) :
    Serializable
