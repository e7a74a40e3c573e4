/*
 * Stores typed key-value settings in a private SharedPreferences file named by the constructor
 * argument. Every read and write is wrapped in runCatching, so errors are swallowed. A failed read
 * returns the caller's default, for example when the key holds a different type. Each write is its
 * own edit, committed synchronously on the calling thread.
 */
package org.dalsano.core.app

import android.content.Context
import android.content.SharedPreferences
import org.dalsano.core.extension.appCtx

open class BaseSettings(private var settingsName: String) : IBaseSettings {

    /**
     * The file is opened lazily on first access, so constructing this class never touches storage.
     */
    private val mSharedPrf: SharedPreferences by lazy {
        appCtx.getSharedPreferences(settingsName, Context.MODE_PRIVATE)
    }

    /**
     * Commits an empty edit, which blocks until any pending changes to this file are written.
     */
    fun flush() {
        runCatching { mSharedPrf.edit().commit() }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return runCatching { mSharedPrf.getBoolean(key, defaultValue) }.getOrDefault(defaultValue)
    }

    /**
     * Doubles are stored as floats, so precision is lost: putDouble(0.1) reads back as
     * 0.10000000149011612.
     */
    override fun getDouble(key: String, defaultValue: Double): Double {
        return runCatching { mSharedPrf.getFloat(key, defaultValue.toFloat()).toDouble() }.getOrDefault(defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return runCatching { mSharedPrf.getFloat(key, defaultValue) }.getOrDefault(defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return runCatching { mSharedPrf.getInt(key, defaultValue) }.getOrDefault(defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return runCatching { mSharedPrf.getLong(key, defaultValue) }.getOrDefault(defaultValue)
    }

    /**
     * The result can be null even though the default is not null.
     */
    override fun getString(key: String, defaultValue: String): String? {
        return runCatching { mSharedPrf.getString(key, defaultValue) }.getOrDefault(defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        runCatching { mSharedPrf.edit().putBoolean(key, value).commit() }
    }

    /**
     * Values outside float range become infinity when stored.
     */
    override fun putDouble(key: String, value: Double) {
        runCatching { mSharedPrf.edit().putFloat(key, value.toFloat()).commit() }
    }

    override fun putFloat(key: String, value: Float) {
        runCatching { mSharedPrf.edit().putFloat(key, value).commit() }
    }

    override fun putInt(key: String, value: Int) {
        runCatching { mSharedPrf.edit().putInt(key, value).commit() }
    }

    override fun putLong(key: String, value: Long) {
        runCatching { mSharedPrf.edit().putLong(key, value).commit() }
    }

    override fun putString(key: String, value: String?) {
        runCatching { mSharedPrf.edit().putString(key, value).commit() }
    }

    /**
     * All keys are removed in a single edit with one commit. With no keys, this behaves like
     * flush.
     */
    fun removeWithFlush(vararg keys: String) {
        runCatching { mSharedPrf.edit().apply { for (key in keys) { remove(key) } }.commit() }
    }

}
