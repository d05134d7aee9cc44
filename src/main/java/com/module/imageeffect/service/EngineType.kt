/*
 * The merge-face methods send the lowercased constant name as engine.
 */
package com.module.imageeffect.service

enum class EngineType {
    ROOP
}
