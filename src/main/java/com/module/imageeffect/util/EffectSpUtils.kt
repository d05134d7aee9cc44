/*
 * Wraps one private SharedPreferences file, looked up once and cached, with typed getters and
 * setters that write through commit. Lists, maps and other Serializable values are stored as
 * strings: put serializes them with Java object streams and Base64-encodes the bytes, and get
 * reverses both steps. The list, map and object helpers catch and print every failure, returning
 * null or skipping the write.
 */
package com.module.imageeffect.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object EffectSpUtils {
    private const val name = "solnero_effectcore_SpUtil"
    /**
     * Set on the first getSp call with that caller's context; later contexts are not used.
     */
    private var sp: SharedPreferences? = null
    @Throws(IOException::class, ClassNotFoundException::class)
    private operator fun get(context: Context, key: String): Any? {
        val wordBase64 = getString(context, key)
        if (TextUtils.isEmpty(wordBase64)) return null
        val words = wordBase64!!.toByteArray()
        val bytes = Base64.decode(words, Base64.DEFAULT)
        val bais = ByteArrayInputStream(bytes)
        val ois = ObjectInputStream(bais)
        val value = ois.readObject()
        bais.close()
        ois.close()
        return value
    }

    private fun getSp(context: Context): SharedPreferences? {
        if (sp == null) {
            sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
        return sp
    }

    @Throws(IOException::class)
    private fun put(context: Context, key: String, value: Any?) {
        // Writing null leaves any earlier stored value for that key in place.
        if (value == null) return
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(value)
        // DEFAULT flags may add line breaks, which Base64.decode with DEFAULT in get accepts.
        val wordBase64 = Base64.encode(baos.toByteArray(), Base64.DEFAULT)
        val words = String(wordBase64)
        baos.close()
        oos.close()
        putString(context, key, words)
    }

    fun getBoolean(context: Context, key: String?, defValue: Boolean): Boolean {
        val sp = getSp(context)!!
        return sp.getBoolean(key, defValue)
    }

    fun getInt(context: Context, key: String?, defValue: Int): Int {
        val sp = getSp(context)!!
        return sp.getInt(key, defValue)
    }

    fun <E : Serializable?> getList(context: Context, key: String): List<E>? {
        var list: List<E>? = null
        try {
            // The cast checks only that the stored object is a List; element types are unchecked,
            // so a wrong E fails later where an element is used.
            list = get(context, key) as List<E>?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun getLong(context: Context, key: String?, defValue: Long): Long {
        val sp = getSp(context)!!
        return sp.getLong(key, defValue)
    }

    fun <K : Serializable?, V : Serializable?> getMap(context: Context, key: String): Map<K, V>? {
        var map: Map<K, V>? = null
        try {
            map = get(context, key) as Map<K, V>?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }

    fun <T : Serializable?> getObject(context: Context, key: String): T? {
        var t: T? = null
        try {
            t = get(context, key) as T?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return t
    }

    fun getString(context: Context, key: String?): String? {
        val sp = getSp(context)!!
        // Absent keys give an empty string rather than null; the overload below lets callers
        // choose the default.
        return sp.getString(key, "")
    }

    fun putBoolean(context: Context, key: String?, value: Boolean) {
        val sp = getSp(context)!!
        val editor = sp.edit()
        editor.putBoolean(key, value)
        // commit writes to disk synchronously on the calling thread and blocks until the write
        // ends.
        editor.commit()
    }

    fun putInt(context: Context, key: String?, value: Int) {
        val sp = getSp(context)!!
        val editor = sp.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    /**
     * A null list is ignored by put, so it cannot clear a stored list.
     */
    fun putList(context: Context, key: String, list: List<Serializable>?) {
        try {
            put(context, key, list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putLong(context: Context, key: String?, value: Long) {
        val sp = getSp(context)!!
        val editor = sp.edit()
        editor.putLong(key, value)
        editor.commit()
    }

    fun <K : Serializable?, V : Serializable?> putMap(
        context: Context,
        key: String,
        map: Map<K, V>?
    ) {
        try {
            put(context, key, map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun <T : Serializable?> putObject(context: Context, key: String, obj: T) {
        try {
            put(context, key, obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putString(context: Context, key: String?, value: String?) {
        val sp = getSp(context)!!
        val editor = sp.edit()
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * Same lookup as the two-argument getString, but a missing key returns the caller's default.
     */
    fun getString(context: Context, key: String?, value: String?): String? {
        val sp = getSp(context)!!
        return sp.getString(key, value)
    }

}
