package device2

import preferences.PreferencesProvider
import java.util.UUID

/**
 * Supplies the publisher-provided id (PPID) of this installation: a random id made on first use and
 * kept in the app's preferences, so it stays the same across starts until the app data is cleared.
 */
class StoredPpidSupplier(preferencesProvider: PreferencesProvider) : ModelNameSupplier {
    private val store by lazy { preferencesProvider.getNamedStore(STORE_NAME) }

    @Synchronized
    override fun get(): String =
        store.getStringOrNull(KEY_PPID) ?: UUID.randomUUID().toString().also { store.putString(KEY_PPID, it) }

    private companion object {
        const val STORE_NAME = "ppid"
        const val KEY_PPID = "ppid"
    }
}
