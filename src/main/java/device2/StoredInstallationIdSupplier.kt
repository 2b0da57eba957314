package device2

import preferences.PreferencesProvider
import java.util.UUID

/**
 * Supplies the installation id that the auth and tracking requests send as client id: a random id
 * made on first use and kept in the app's preferences, so it stays the same until the app data is
 * cleared.
 */
class StoredInstallationIdSupplier(preferencesProvider: PreferencesProvider) : DeviceNameSupplier {
    private val store by lazy { preferencesProvider.getNamedStore(STORE_NAME) }

    @Synchronized
    override fun get(): String =
        store.getStringOrNull(KEY_INSTALLATION_ID) ?: UUID.randomUUID().toString().also { store.putString(KEY_INSTALLATION_ID, it) }

    private companion object {
        const val STORE_NAME = "installation"
        const val KEY_INSTALLATION_ID = "installation_id"
    }
}
