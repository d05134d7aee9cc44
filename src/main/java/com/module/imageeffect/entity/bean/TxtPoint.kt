/*
 * A mutable, serializable pair of integer x and y coordinates.
 */
package com.module.imageeffect.entity.bean

import java.io.Serializable

class TxtPoint(var x: Int, var y: Int) : Serializable
