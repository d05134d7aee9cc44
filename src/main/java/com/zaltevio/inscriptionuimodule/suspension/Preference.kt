/*
 * Provides a property delegate that stores one value under a fixed key in the private
 * "sp_permission" SharedPreferences file. The storage call is picked from the value's runtime
 * type: Long, String, Int, Boolean and Float map to the matching native entries, and any other
 * type is Java-serialized into a URL-encoded string. getValue and setValue only forward to
 * readValue and writeValue with the delegate's name, so the Kotlin property name plays no part.
 */
package com.zaltevio.inscriptionuimodule.suspension

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.zaltevio.inscriptionuimodule.InscriptionUitl

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset

import kotlin.reflect.KProperty

class Preference<T>(private val name: String, private val defaultValue: T) {

    /**
     * Lazy, so InscriptionUitl.context is only touched on the first read or write.
     */
    private val prefs: SharedPreferences by lazy {
        InscriptionUitl.context.getSharedPreferences("sp_permission", Context.MODE_PRIVATE)
    }


    @Suppress("UNCHECKED_CAST")
    private fun <A> deserialize(encodedData: String): A {
        val decodedData = URLDecoder.decode(encodedData, "UTF-8")
        // ISO-8859-1 maps each char back to exactly one byte, undoing the byte-to-char mapping
        // that serialize applied before URL-encoding.
        val byteData = decodedData.toByteArray(Charset.forName("ISO-8859-1"))
        val byteArrayInputStream = ByteArrayInputStream(byteData)
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val data = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        return data as A
    }

    @Suppress("UNCHECKED_CAST")
    private fun readValue(name: String, default: T): T = with(prefs) {
        // The default's type selects the getter, e.g. a 0.7F default reads with getFloat; for
        // other types the serialized default is the fallback, so a missing key deserializes to an
        // equal copy of the default.
        val res: Any? = when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> deserialize(getString(name, serialize(default))!!)
        }
        res as T
    }

    private fun <A> serialize(obj: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        return URLEncoder.encode(byteArrayOutputStream.toString("ISO-8859-1"), "UTF-8").apply {
            objectOutputStream.close()
            byteArrayOutputStream.close()
        }
    }

    @SuppressLint("CommitPrefEdits")
    private fun writeValue(name: String, value: T) = with(prefs.edit()) {
        // The when yields the editor from whichever put call ran, and apply writes the edit
        // asynchronously without reporting failure.
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, serialize(value))
        }.apply()
    }


    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return readValue(name, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writeValue(name, value)
    }
}
