/*
 * Mutable comment record with avatar id, phone and text, defaulting empty.
 */
package com.garsalix.teleprompter.model

class CommentBean {
    var avatarId: Int = 0
    var phone: String = ""
    var comment: String = ""
}
