/*
 * Serializable title, id and type record with value equality from the data class.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class FrontPageEntity @JvmOverloads constructor(var title: String, var id: Int, var type: Int) : Serializable
