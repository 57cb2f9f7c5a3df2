@file:JvmName("SharedPrefsExt")

package extensions

import android.content.SharedPreferences

// The helpers of SharedPrefsKt as Kotlin extension functions, the way Kotlin callers use them.

fun SharedPreferences.getLongPref(key: String): Long = SharedPrefsKt.getLongPref(this, key)

fun SharedPreferences.getStringPref(key: String): String = SharedPrefsKt.getStringPref(this, key)

fun SharedPreferences.putBooleanPref(key: String, value: Boolean) = SharedPrefsKt.putBooleanPref(this, key, value)

fun SharedPreferences.putLongPref(key: String, value: Long) = SharedPrefsKt.putLongPref(this, key, value)

fun SharedPreferences.putStringPref(key: String, value: String) = SharedPrefsKt.putStringPref(this, key, value)
