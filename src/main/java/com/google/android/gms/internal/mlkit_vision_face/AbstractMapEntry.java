/*
 * Gives map entries value-based equality, hashing and text that use only getKey and getValue,
 * which subclasses supply along with setValue. The three methods are final, so every subclass
 * behaves the same way.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import java.util.Map;

import javax.annotation.CheckForNull;

abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {
    @Override
    public abstract K getKey();

    @Override
    public abstract V getValue();

    @Override
    public abstract V setValue(V v);

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        // Any Map.Entry can match, not just subclasses, and both key and value are compared with
        // null-tolerant equality.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (com.google.android.gms.common.internal.Objects.equal(getKey(), entry.getKey()) && com.google.android.gms.common.internal.Objects.equal(getValue(), entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        K key = getKey();
        V value = getValue();
        // Null counts as 0 on either side, e.g. a null key with a value hashing to 5 gives 0 ^ 5 =
        // 5.
        return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(getKey());
        String valueOf2 = String.valueOf(getValue());
        // Sized for the key text, one "=" and the value text, e.g. key "a" with a null value gives
        // capacity 6 for "a=null".
        StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 1 + valueOf2.length());
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        return sb.toString();
    }
}
