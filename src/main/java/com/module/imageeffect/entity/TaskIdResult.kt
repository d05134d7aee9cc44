/*
 * Holds a task_id string, empty by default, inside a BaseApiEntity response.
 */
package com.module.imageeffect.entity

data class TaskIdResult(
    var task_id:String = ""
):BaseApiEntity()
