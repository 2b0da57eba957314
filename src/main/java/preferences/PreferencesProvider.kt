/*
 * Hands out key-value stores: a default one, or one per name.
 */
package preferences

import preferences.Storage2

interface PreferencesProvider {
    fun getDefaultStore(): Storage2
    fun getNamedStore(name: String): Storage2
}
