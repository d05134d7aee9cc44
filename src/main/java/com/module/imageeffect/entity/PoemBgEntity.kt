/*
 * Serializable picture entry with a source URL, a name, and a selection flag starting false.
 */
package com.module.imageeffect.entity

import java.io.Serializable

class PoemBgEntity @JvmOverloads constructor(var sourceUrl: String, var name: String, var isSelect: Boolean = false) : Serializable
