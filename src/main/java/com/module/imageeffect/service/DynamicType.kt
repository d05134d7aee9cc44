/*
 * faceMovie sends the constant name unchanged as movie_fn.
 */
package com.module.imageeffect.service

enum class DynamicType {
    DynamicPhoto, OnlyYou, Ants
}
