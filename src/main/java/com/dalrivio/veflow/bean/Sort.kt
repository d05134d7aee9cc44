package com.dalrivio.veflow.bean

/** One category of a resource type. */
data class Sort(val id: String, val name: String)
