/*
 * A color swatch string, an int id and a mutable selection flag.
 */
package com.zaltevio.inscriptionuimodule.model

class ColorBean(val color: String, val sourceId: Int, var selected: Boolean)
