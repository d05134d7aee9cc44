/*
 * Holds two mutable strings, server_group and changeto, both defaulting to empty.
 */
package com.module.imageeffect.entity

data class Extra2Gender(
    var server_group: String = "",
    var changeto: String = "",
)
