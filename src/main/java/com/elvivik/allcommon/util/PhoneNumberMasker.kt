/*
 * Masks the middle of phone-number strings of at least 11 characters.
 */
package com.elvivik.allcommon.util

object PhoneNumberMasker {
    /**
     * 保留手机号前三位和第九位起的部分，中间以 **** 代替；为空或不足 11 位时原样返回
     * @param phonenum 原始手机号
     */
    fun maskPhoneNumber(phonenum: String): String {
        if (phonenum.isEmpty()) {
            return phonenum
        }
        if (phonenum.length < 11) {
            return phonenum
        }
        // For 12345678901 this gives 123****901.
        return phonenum.substring(0, 3) + "****" + phonenum.substring(8)
    }
}
