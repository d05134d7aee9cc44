/*
 * Callbacks through which PermissionInscriUtils reports the outcome of permission requests.
 */
package com.zaltevio.inscriptionuimodule.utils

interface PermissionObserver {
    fun authorizationFailure()
    fun authorizationSuccess()
    fun firstAuthorization(map: MutableMap<String, Int>)
}
