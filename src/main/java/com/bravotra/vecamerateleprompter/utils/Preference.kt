/*
 * Property delegate that stores one value under a key in the private SharedPreferences file
 * "sp_permission". Reads and writes choose the typed accessor by runtime type. Long, String, Int,
 * Boolean and Float map directly. Any other type is Java-serialized, its bytes mapped one to one
 * into characters through ISO-8859-1, and the result URL-encoded into a string. The prefs handle
 * is opened lazily on the first get or set, so InscriptionUitl must be initialized first.
 */
package com.bravotra.vecamerateleprompter.utils

import android.annotation.SuppressLint
import android.content.Context
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.reflect.KProperty

class Preference<T>(private val key: String, private val defaultValue: T) {

    private val prefs by lazy {
        InscriptionUitl.appContext.getSharedPreferences(
            "sp_permission",
            Context.MODE_PRIVATE
        )
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return readValue(key, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writeValue(key, value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <A> deserialize(s: String): A {
        // Reverses serialize3: URL-decode, then ISO-8859-1 turns each character back into one
        // byte, restoring the exact serialized bytes.
        val redStr = URLDecoder.decode(s, "UTF-8")
        val byteArrayInputStream =
            ByteArrayInputStream(redStr.toByteArray(Charset.forName("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val value = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        return value as A
    }

    private fun <A> serialize3(o: A): String {
        val byteRead = ByteArrayOutputStream()
        val objectWrite = ObjectOutputStream(byteRead)
        objectWrite.writeObject(o)
        // ISO-8859-1 maps every byte value 0 to 255 to a single character, so arbitrary bytes
        // survive the trip into a String and back.
        val serStr = URLEncoder.encode(byteRead.toString("ISO-8859-1"), "UTF-8")
        objectWrite.close()
        byteRead.close()
        return serStr
    }

    private fun readValue(key: String, defaultValue: T): T {
        with(prefs) {
            // The branch is chosen by the default's type, not by what is stored. A key previously
            // written as another type makes the typed getter throw ClassCastException.
            val res: Any? =
                when (defaultValue) {
                    is Long -> getLong(key, defaultValue)
                    is String -> getString(key, defaultValue)
                    is Int -> getInt(key, defaultValue)
                    is Boolean -> getBoolean(key, defaultValue)
                    is Float -> getFloat(key, defaultValue)
                    else -> deserialize(getString(key, serialize3(defaultValue))!!)
                }
            @Suppress("UNCHECKED_CAST")
            return res as T
        }
    }

    @SuppressLint("CommitPrefEdits")
    private fun writeValue(key: String, value: T) {
        with(prefs.edit()) {
            // apply() persists asynchronously, while the new value is visible to the next read at
            // once.
            when (value) {
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, serialize3(value))
            }.apply()
        }
    }
}
