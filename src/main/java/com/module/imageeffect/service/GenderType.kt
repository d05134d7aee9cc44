/*
 * A gender choice with two constants, MALE and FEMALE.
 */
package com.module.imageeffect.service

enum class GenderType {
    MALE, FEMALE
}
