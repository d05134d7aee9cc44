/*
 * Colour string plus selection flag; overloads let Java omit trailing defaults.
 */
package com.garsalix.teleprompter.model

data class ColorEntity @JvmOverloads constructor(var color: String = "#ffffffff",
                                var isselect:Boolean=false)
