package com.module.imageeffect.service

/**
 * Three constants: DEFAULT, ALLOPEN and ALLCLOSE.
 */
enum class ResoluteValue {
    DEFAULT, ALLOPEN, ALLCLOSE
}
