/*
 * Backs the local-storage interface with a private SharedPreferences file named after the app's
 * package, so values persist across launches. Keys and values are stored as the JSON text of the
 * wrappers, and every write goes through an editor committed with apply().
 */
package app.easytracker

import android.content.Context
import android.content.SharedPreferences
import de.jalrovik.easytracking.js.LocalStorageWrapperInterface
import de.renmezo.oasisjsbridge.JsonObjectWrapper

class SharedPreferencesStorage(context: Context): LocalStorageWrapperInterface {

    private val preferences: SharedPreferences

    init {
        val packageName = context.applicationInfo.packageName
        val sharedPref: SharedPreferences = context.getSharedPreferences(
            packageName + ".LOCAL_STORAGE_PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
        preferences = sharedPref
    }

    override fun clear() {
        with (preferences.edit()) {
            // apply() writes to disk asynchronously, but later reads on this instance already see
            // the change.
            clear()
            apply()
        }
    }

    override fun getItem(keyName: JsonObjectWrapper): JsonObjectWrapper {
        // A missing key gives the JSON text null, so the caller gets a null value rather than an
        // error; the checkNotNull cannot fail while a non-null default is passed.
        return JsonObjectWrapper(checkNotNull(preferences.getString(keyName.jsonString, "null")))
    }

    override fun removeItem(keyName: JsonObjectWrapper) {
        with (preferences.edit()) {
            remove(keyName.jsonString)
            apply()
        }
    }

    override fun setItem(keyName: JsonObjectWrapper, keyValue: JsonObjectWrapper) {
        with (preferences.edit()) {
            putString(keyName.jsonString, keyValue.jsonString)
            apply()
        }
    }
}
