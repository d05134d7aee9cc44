/*
 * Pairs a zoom multiple with a selection flag for list display. Both equals and hashCode read the
 * two fields, so flipping isSelect changes the entity's hash.
 */
package com.solnero.imageeffectuisdk.ui.entity

class MultipleEntity constructor(
    val multiple: Int = 0,
    var isSelect: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleEntity) return false
        if (multiple != other.multiple) return false
        if (isSelect != other.isSelect) return false
        return true
    }

    /**
     * Example: multiple 3, selected, gives 31*3 + 1 = 94.
     */
    override fun hashCode(): Int {
        var result = multiple
        result = 31 * result + (if (isSelect) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Multiple(multiple=$multiple, select=$isSelect)"
    }

}
