// Stand-in for the minified PreferenceManager (r7.b_2): the app's default SharedPreferences, handed on to
// the platform's android.preference.PreferenceManager.
package r7

import android.content.Context
import android.content.SharedPreferences

object b_2 {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun a(context: Context): SharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
}
