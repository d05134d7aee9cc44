/*
 * portraitStyleTran sends the lowercased constant name as type.
 */
package com.module.imageeffect.service

enum class PorTraitstType
