/*
 * Keeps a persistent anonymous UUID in the data cache in step with tracking consent and pushes it
 * to the analytics core. Granting consent reads the stored id through a callback; if nothing is
 * found or the read fails, a new id is generated and stored. Revoking consent deletes the id from
 * the cache and clears it on the core.
 */
package app.rum

import app.analytics.AnalyticsCore
import java.util.UUID
import storage.DataCache

class AnonymousIdManager(
    private val dataStore: DataCache,
    private val core: AnalyticsCore
) {
    /**
     * Reads or generates the anonymous id and sets it on the core when tracking is allowed,
     * otherwise removes it.
     */
    fun applyTrackingConsent(shouldTrack: Boolean) {
        if (shouldTrack) {
            fetchAnonymousId(dataStore, core)
        } else {
            clearAnonymousId(dataStore, core)
        }
    }

    private fun clearAnonymousId(dataStore: DataCache, core: AnalyticsCore) {
        dataStore.remove(DATA_STORE_KEY_ANONYMOUS_ID)
        core.setAnonymousId(null)
    }

    private fun generateAnonymousId(dataStore: DataCache, core: AnalyticsCore) {
        val newAnonymousId: UUID = UUID.randomUUID()
        dataStore.put(
            key = DATA_STORE_KEY_ANONYMOUS_ID,
            data = newAnonymousId,
            expiryInMs = 0,
            expiryCallback = null,
            serializer = UuidSerializer()
        )
        // The core gets the new id right after the put, without waiting for any result from the
        // cache.
        core.setAnonymousId(newAnonymousId)
    }

    private fun fetchAnonymousId(dataStore: DataCache, core: AnalyticsCore) {
        dataStore.get(
            key = DATA_STORE_KEY_ANONYMOUS_ID,
            expiryCallback = null,
            callback = UuidReadCallback { uuid ->
                if (uuid == null) {
                    // Read failures also arrive here as null through UuidReadCallback. A failed
                    // read therefore replaces any stored id with a fresh one.
                    generateAnonymousId(dataStore, core)
                } else {
                    core.setAnonymousId(uuid)
                }
            },
            deserializer = UuidDeserializer()
        )
    }

    companion object {
        /**
         * The same key is used by put, get and remove. Changing it would leave previously stored
         * ids unreachable.
         */
        private const val DATA_STORE_KEY_ANONYMOUS_ID = "anonymous_id_key"
    }
}
