/*
 * Carries the task tag, token and timestamp of a text-to-voice task alongside the shared API
 * entity base.
 */
package com.module.duikouxing.bean

import com.module.duikouxing.fragment.BaseApiEntity

data class TextToVoiceEntity(var tasktag: String,
                             var tasktoken: String,
                             var timestamp: String) : BaseApiEntity()
