/*
 * Stores one value in the private "sp_permission" SharedPreferences file, under the key given as
 * name, and works both as a property delegate and through load/save. Boolean, Int, Long, Float and
 * String values use the matching typed getter and setter. Any other value is Java-serialized, its
 * bytes read as ISO-8859-1 text, then URL-encoded and stored as a string. The prefs handle is
 * fetched lazily from MyApplication.instance on the first read or write, so the application
 * instance must exist by then.
 */
package com.garsalix.teleprompter.base

import android.annotation.SuppressLint
import android.content.Context
import com.garsalix.teleprompter.MyApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KProperty

class Preference<T>(private val name: String, private val default: T) {

    companion object {
        private val prefsName = "sp_permission"
    }

    /**
     * Lazy, so building a Preference does not touch the Context; only the first read or write
     * does.
     */
    private val prefs by lazy {
        MyApplication.instance.contextProperty.getSharedPreferences(
            prefsName, Context.MODE_PRIVATE
        )
    }

    private fun <A>serialize2(obj: A): String {
        val baoS = ByteArrayOutputStream()
        val bs: ObjectOutputStream = ObjectOutputStream(baoS)
        bs.writeObject(obj)
        // ISO-8859-1 maps every byte 0..255 to exactly one char, so deserialize can turn the text
        // back into identical bytes.
        val efStr = baoS.toString("ISO-8859-1")
        val reStr = URLEncoder.encode(efStr, "UTF-8")
        bs.close()
        baoS.close()
        return reStr
    }

    @Suppress("UNCHECKED_CAST")
    private fun <A>deserialize(str: String): A {
        val reStr = URLDecoder.decode(str, "UTF-8")
        // Undoes serialize2 step by step: URL-decode, then ISO-8859-1 back to the original bytes.
        val redStr = reStr.toByteArray(charset("ISO-8859-1"))
        val baiS: ByteArrayInputStream = ByteArrayInputStream(redStr)
        val bial: ObjectInputStream = ObjectInputStream(baiS)
        val reObj: Any? = bial.readObject()
        bial.close()
        baiS.close()
        return reObj as A
    }

    @Suppress("UNCHECKED_CAST")
    private fun read(key: String, default: T): T = with(prefs) {
        // Dispatches on the runtime type of default, not on T. For example, default 0 takes
        // getInt. A null default matches no branch and falls to the serialized path.
        return when (default) {
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            is String -> getString(key, default)
            else -> deserialize(getString(key, serialize2(default))!!)
        } as T
    }

    @SuppressLint("CommitPrefEdits")
    private fun write(key: String, value: T) = with(prefs.edit()) {
        // Dispatches on the runtime type of value. apply() updates the in-memory map at once and
        // writes to disk in the background.
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is String -> putString(key, value)
            else -> putString(key, serialize2(value))
        }.apply()
    }

    fun load() = read(name, default)
    fun save(data: T) = write(name, data)

    @Suppress("UNUSED")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = read(name, default)
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        write(name, value)
}
