/*
 * Wraps a single mutable server_id string, which stays empty unless set.
 */
package com.module.imageeffect.entity

data class Extra(var server_id: String = "" )
