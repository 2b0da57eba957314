/*
 * Reads the stored IAB TCF consent string through SharedPreferences that are opened lazily on the
 * first call to get.
 */
package app.easytracker

import android.content.Context
import android.content.SharedPreferences

class TcStringPreferences(context: Context) : TcStringProvider {
    private val preferences by lazy { openPreferences(context) }

    private fun openPreferences(context: Context): SharedPreferences {
        return r7.b_2.a(context)
    }

    override fun get(): String? {
        // Returns null when no TC string has been saved under this key.
        return preferences.getString("IABTCF_TCString", null)
    }
}
