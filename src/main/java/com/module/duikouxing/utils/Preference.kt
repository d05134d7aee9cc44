/*
 * Backs a Kotlin property with one key in the shared preferences file named duikouxing, read and
 * written on every access.
 */
package com.module.duikouxing.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * Property delegate over one key of the module's shared preferences; the default's type picks
 * the getter and setter.
 */
class Preference<T>(private val name: String, private val defaultValue: T) {

    /**
     * Opened lazily, so ProjectUtil.context only has to be set before the first read or write, not
     * when the delegate is created.
     */
    private val prefs: SharedPreferences by lazy {
        ProjectUtil.context.getSharedPreferences("duikouxing", Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // Branches on the default value's type, not on the stored value; any other type, such as
        // String, is stored and read back as its toString text.
        when (defaultValue) {
            is Long -> getLong(name, defaultValue)
            is Int -> getInt(name, defaultValue)
            is Boolean -> getBoolean(name, defaultValue)
            is Float -> getFloat(name, defaultValue)
            else -> getString(name, defaultValue.toString())
        } as T
    }

    /**
     * apply writes to disk asynchronously, but the in-memory value changes at once, so a read
     * right after this sees the new value.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, value.toString())
        }.apply()
    }
}
