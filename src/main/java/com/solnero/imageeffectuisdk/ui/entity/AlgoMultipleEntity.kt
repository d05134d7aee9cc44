/*
 * Holds a named algorithm option with its AlgoType and a mutable selection flag. Equality and
 * hashing use all three fields, so toggling isSelect changes whether two entities are equal.
 */
package com.solnero.imageeffectuisdk.ui.entity

import com.module.imageeffect.service.AlgoType

class AlgoMultipleEntity constructor(
    val name: String,
    val type: AlgoType,
    var isSelect: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlgoMultipleEntity) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (isSelect != other.isSelect) return false
        return true
    }

    /**
     * This combines the fields with the 31 multiplier and adds 1 or 0 for isSelect. That matches
     * equals, so equal entities always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (isSelect) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AlgoAlgoMultiple(name=$name, AlgoMultiple=$type, select=$isSelect)"
    }
}
