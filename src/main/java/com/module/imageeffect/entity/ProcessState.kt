/*
 * Four upload states: idle, uploading, complete and error.
 */
package com.module.imageeffect.entity

enum class ProcessState {
    IDLE, UPLOADING, UPLOAD_COMPLETE, ERROR
}
