/*
 * Holds one permission entry: its kind, whether it is granted, and its text.
 */
package com.zaltevio.inscriptionuimodule.model

/**
 * @Describe 权限
 *
 */

data class AuthorityEntity(var name: AuthorityName, var hasAuthority: Boolean, var authorityContent: String) {
    enum class AuthorityName {
        EXTERNAL_STORAGE, CAMERA, MIC, CAMERA_MIC, A_MIC
    }
}
