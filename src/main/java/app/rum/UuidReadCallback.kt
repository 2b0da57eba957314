/*
 * Adapts a data store callback to a single function taking the loaded UUID, and passes null when
 * loading fails.
 */
package app.rum

import java.util.UUID
import datastore.DataStoreContent
import storage.DataStoreCallback

class UuidReadCallback(
    private val onFinished: (UUID?) -> Unit
) : DataStoreCallback<UUID> {

    override fun onLoaded(dataStoreContent: DataStoreContent<UUID>) {
        onFinished(dataStoreContent.data)
    }

    override fun onFailure() {
        onFinished(null)
    }
}
