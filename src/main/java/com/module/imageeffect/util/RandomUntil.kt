package com.module.imageeffect.util

import kotlin.random.Random

object RandomUntil {

    // A number from min to max, both included
    fun getNum(min: Int, max: Int): Int = Random.nextInt(min, max + 1)
}
