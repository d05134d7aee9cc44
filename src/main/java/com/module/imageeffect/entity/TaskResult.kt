/*
 * Holds a single taskId string, empty by default, with no base type.
 */
package com.module.imageeffect.entity

data class TaskResult(
    var taskId: String= ""
)
