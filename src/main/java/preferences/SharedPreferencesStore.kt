/*
 * Implements Storage2 on Android SharedPreferences, which are resolved from the Lazy only on first
 * use. Each put, remove and clear opens its own edit block, which the androidx edit helper applies
 * asynchronously by default. So several puts mean several separate edits.
 */
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit

@PublishedApi
internal class SharedPreferencesStore(
    private val lazyPreferences: Lazy<SharedPreferences>
) : Storage2 {
    val preferences: SharedPreferences
        get() = lazyPreferences.value

    override fun clear() {
        preferences.edit { clear() }
    }

    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return preferences.getBoolean(key, default)
    }

    override fun getInt(key: String, default: Int): Int {
        return preferences.getInt(key, default)
    }

    override fun getLong(key: String, default: Long): Long {
        return preferences.getLong(key, default)
    }

    /**
     * Example: for a key that was never set, getStringOrNull returns null, so the given default is
     * returned.
     */
    override fun getString(key: String, default: String): String {
        return getStringOrNull(key) ?: default
    }

    override fun getStringOrNull(key: String): String? {
        return preferences.getString(key, null)
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }

    override fun putInt(key: String, value: Int) {
        preferences.edit { putInt(key, value) }
    }

    override fun putLong(key: String, value: Long) {
        preferences.edit { putLong(key, value) }
    }

    /**
     * Passing null for value removes the key in SharedPreferences.
     */
    override fun putString(key: String, value: String?) {
        preferences.edit { putString(key, value) }
    }

    override fun remove(key: String) {
        preferences.edit { remove(key) }
    }
}
