/*
 * Rejects a key/value pair if either half is null, throwing NullPointerException whose message
 * shows the other half.
 */
package com.google.android.gms.internal.mlkit_vision_common;

final class EntryNullChecks {
  static void checkKeyAndValue(Object key, Object value) {
    // The key is checked first, so a pair with both null reports the key, as "null key in entry:
    // null=null".
    if (key == null) {
      String valueStr = String.valueOf(value);
      throw new NullPointerException(
          new StringBuilder(valueStr.length() + 15).append("null key in entry: null=").append(valueStr).toString());
    }
    if (value == null) {
      String keyStr = key.toString();
      throw new NullPointerException(
          new StringBuilder(keyStr.length() + 17).append("null value in entry: ").append(keyStr).append("=null").toString());
    }
  }
}
