package preferences

/**
 * A key-value store of app settings; SharedPreferencesStore keeps it in SharedPreferences.
 */
interface Storage2 {
    fun clear()
    fun contains(key: String): Boolean
    fun getBoolean(key: String, default: Boolean): Boolean
    fun getInt(key: String, default: Int): Int
    fun getLong(key: String, default: Long): Long
    fun getString(key: String, default: String): String

    /** The stored string, or null when the key is missing. */
    fun getString(key: String): String? = getStringOrNull(key)
    fun getStringOrNull(key: String): String?
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String?)
    fun remove(key: String)
}
