package org.dalsano.core.extension

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

/**
 * The app's default preferences, the file the settings screens write to.
 */
val Context.defaultSharedPreferences: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(this)

fun Context.getPrefBoolean(key: String, defValue: Boolean = false): Boolean =
    defaultSharedPreferences.getBoolean(key, defValue)

fun Context.putPrefBoolean(key: String, value: Boolean = false) =
    defaultSharedPreferences.edit { putBoolean(key, value) }

fun Context.getPrefInt(key: String, defValue: Int = 0): Int =
    defaultSharedPreferences.getInt(key, defValue)

fun Context.putPrefInt(key: String, value: Int) =
    defaultSharedPreferences.edit { putInt(key, value) }

fun Context.getPrefLong(key: String, defValue: Long = 0L): Long =
    defaultSharedPreferences.getLong(key, defValue)

fun Context.putPrefLong(key: String, value: Long) =
    defaultSharedPreferences.edit { putLong(key, value) }

fun Context.getPrefString(key: String, defValue: String? = null): String? =
    defaultSharedPreferences.getString(key, defValue)

fun Context.putPrefString(key: String, value: String?) =
    defaultSharedPreferences.edit { putString(key, value) }

fun Fragment.getPrefBoolean(key: String, defValue: Boolean = false): Boolean =
    requireContext().getPrefBoolean(key, defValue)

fun Fragment.putPrefBoolean(key: String, value: Boolean = false) =
    requireContext().putPrefBoolean(key, value)

fun Fragment.getPrefInt(key: String, defValue: Int = 0): Int =
    requireContext().getPrefInt(key, defValue)

fun Fragment.putPrefInt(key: String, value: Int) =
    requireContext().putPrefInt(key, value)

fun Fragment.getPrefLong(key: String, defValue: Long = 0L): Long =
    requireContext().getPrefLong(key, defValue)

fun Fragment.putPrefLong(key: String, value: Long) =
    requireContext().putPrefLong(key, value)

fun Fragment.getPrefString(key: String, defValue: String? = null): String? =
    requireContext().getPrefString(key, defValue)

fun Fragment.putPrefString(key: String, value: String?) =
    requireContext().putPrefString(key, value)
