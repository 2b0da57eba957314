/*
 * Hands out a user id that is cached in named preferences. The first get stores the account id, or
 * the installation value when there is no account, and later calls return the stored string. An IO
 * coroutine clears the cache on every availability emission, so the next get resolves the id
 * again.
 */
package app.subscription

import app.coroutines.DispatcherProvider
import app.session2.Identifiable
import app.session2.StringProvider
import app.session2.UserSessionManager
import device2.DeviceNameSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import preferences.PreferencesProvider
import preferences.Storage2

class UserIdResolver(
    private val installationIdProvider: DeviceNameSupplier,
    private val accountIdProvider: Identifiable,
    storageFactory: PreferencesProvider,
    userSessionManager: UserSessionManager,
    dispatchers: DispatcherProvider,
) : StringProvider {

    private val preferences: Storage2 =
        storageFactory.getNamedStore(NAME_DEFAULT_SHARED_PREFERENCES)

    /**
     * Collection runs in a scope created here, independent of any caller's lifecycle.
     */
    init {
        CoroutineScope(dispatchers.ioDispatcher())
            .launch {
                userSessionManager
                    .observeAvailability()
                    .collect {
                        clearCachedUserId(it)
                    }
            }
    }

    /**
     * A stored empty string counts as cached; only a null from the store triggers resolution and a
     * fresh write.
     */
    override fun get(): String {
        return preferences.getString(PREF_KEY_USER_ID_KEY)
            ?: (accountIdProvider.id
                ?: installationIdProvider.get())
                .also {
                    preferences
                        .putString(PREF_KEY_USER_ID_KEY, it)
                }
    }

    private fun clearCachedUserId(value: Boolean) {
        preferences
            .remove(PREF_KEY_USER_ID_KEY)
    }

    @Suppress("unused")
    companion object {
        private const val PREF_KEY_USER_ID_KEY: String = "pref_user_id_key"
        private const val NAME_DEFAULT_SHARED_PREFERENCES: String = "DefaultSharedPrefs"
    }
}
