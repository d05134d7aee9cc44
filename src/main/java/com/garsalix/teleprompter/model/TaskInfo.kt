/*
 * Holds a response code, a message and a non-null task_id string.
 */
package com.garsalix.teleprompter.model

data class TaskInfo(var code: Int, var message: String, var task_id: String)
