/*
 * imagePixlation sends the lowercased constant name as type.
 */
package com.module.imageeffect.service

enum class PixlateType
