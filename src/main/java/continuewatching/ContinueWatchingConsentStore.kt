/*
 * Keeps the user's continue-watching consent as one boolean in the default preferences store.
 */
package continuewatching

import app.continuewatching.ConsentStore
import preferences.PreferencesProvider

internal class ContinueWatchingConsentStore(
    storageFactory: PreferencesProvider,
) : ConsentStore {
    private val storage = storageFactory.getDefaultStore()

    override fun setConsent(consent: Boolean) {
        storage.putBoolean("setting_continue_watching", consent)
    }

    override fun hasConsent(): Boolean {
        // With nothing saved yet, consent counts as given.
        return storage.getBoolean("setting_continue_watching", true)
    }
}
