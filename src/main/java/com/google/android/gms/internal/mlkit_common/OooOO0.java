/*
 * Null check for a map entry. It throws NullPointerException naming the entry when either the key
 * or the value is null. The key is checked first, so an entry with both null reports the null key.
 */
package com.google.android.gms.internal.mlkit_common;

final class OooOO0 {
    static void OooO00o(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            StringBuilder sb = new StringBuilder("null key in entry: null=");
            sb.append(valueText);
            throw new NullPointerException(String.valueOf(sb));
        } else if (value == null) {
            String keyText = String.valueOf(key);
            // The capacity is the key text plus 26 characters, the combined length of "null value
            // in entry: " and "=null". For key "k", the message is "null value in entry: k=null".
            StringBuilder sb = new StringBuilder(keyText.length() + 26);
            sb.append("null value in entry: ");
            sb.append(keyText);
            sb.append("=null");
            throw new NullPointerException(sb.toString());
        }
    }
}
