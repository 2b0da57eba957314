/*
 * Supplies preference stores: one default store built on first request, and one cached store per
 * name. Each store is given a Lazy SharedPreferences.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import preferences.PreferencesProvider
import preferences.SharedPreferencesStore
import preferences.Storage2 as Storage

class SharedPrefsStore(private val context: Context) : PreferencesProvider {

    /**
     * Kotlin's default lazy is synchronized, so createDefaultStore runs at most once.
     */
    private val lazyDefaultStore: Lazy<Storage> =
        lazy {
            createDefaultStore(context)
        }
    override fun getDefaultStore(): Storage = lazyDefaultStore.value

    private val namedStores = mutableMapOf<String, Storage>()

    override fun getNamedStore(name: String): Storage =
        namedStores.getOrPut(name) {
            SharedPreferencesStore(lazy { namedPreferences(context, name) })
        }

    private fun createDefaultStore(context: Context): SharedPreferencesStore {
        return SharedPreferencesStore(lazy { defaultPreferences(context) })
    }

    // The app's default shared preferences
    private fun defaultPreferences(context: Context): SharedPreferences =
        r7.b_2.a(context)

    private fun namedPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
