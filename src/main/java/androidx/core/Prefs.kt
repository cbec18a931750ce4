/*
 * Wraps one private SharedPreferences file, opened lazily on first use, with typed getters and
 * setters that write through apply.
 */
package androidx.core

import android.content.Context
import android.content.SharedPreferences
import app.BaseApp

/**
 * The app's SharedPreferences file, shared through [instance]; AuthSession keeps all its state here.
 */
class Prefs private constructor() {
    /**
     * Lazy, so BaseApp's context is needed only once a value is first read or written.
     */
    private val preferences: SharedPreferences by lazy {
        BaseApp.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    /**
     * Java callers also get a one-argument overload; the elvis keeps the result non-null.
     */
    @JvmOverloads
    fun getString(key: String, defValue: String = ""): String = preferences.getString(key, defValue) ?: defValue

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a
     * following get already sees the new value.
     */
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * A null value removes the key, as SharedPreferences does for putString.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    /**
     * All keys are removed in one edit and committed with one apply.
     */
    fun remove(keys: List<String>) = preferences.edit().apply { keys.forEach { remove(it) } }.apply()

    companion object {
        // Exposed as a plain static field to Java callers.
        @JvmField
        val instance = Prefs()
    }
}
