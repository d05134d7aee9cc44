/*
 * Holds one permission kind, whether it is granted, and a related text.
 */
package com.module.duikouxing.utils

data class AuthorityEntity(
    var name: AuthorityName,
    var hasAuthority: Boolean,
    var authorityContent: String
) {
    enum class AuthorityName {
        EXTERNAL_STORAGE, CAMERA
    }
}
