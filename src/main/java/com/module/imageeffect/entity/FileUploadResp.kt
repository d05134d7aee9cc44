/*
 * Extends BaseApiEntity with a done integer defaulting to 0 and a url defaulting to empty.
 */
package com.module.imageeffect.entity

class FileUploadResp : BaseApiEntity() {
    var done: Int = 0
    var url: String = ""
}
