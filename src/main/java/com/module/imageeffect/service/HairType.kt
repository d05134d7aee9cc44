/*
 * A hair choice with two constants, HAIRSTYLE and HAIRCOLORSTYLE.
 */
package com.module.imageeffect.service

enum class HairType {
    HAIRSTYLE, HAIRCOLORSTYLE
}
