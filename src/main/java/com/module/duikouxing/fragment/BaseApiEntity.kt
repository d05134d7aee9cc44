/*
 * Holds the integer code and message text shared by API response entities.
 */
package com.module.duikouxing.fragment

open class BaseApiEntity {
    var code: Int = 0
    var message: String = ""
}
