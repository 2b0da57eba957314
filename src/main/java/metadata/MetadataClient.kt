/*
 * Keeps one product's metadata list and ties the product's subscription to a lifecycle. update
 * swaps in each new list whole and logs the product id and list size only while debug is on. The
 * ON_DESTROY event unsubscribes the product from the voting API by its id value.
 */
package metadata

import de.ixviren.interactivity.eve.LifecycleEvent
import de.ixviren.interactivity.eve.VotingClientApi
import de.ixviren.interactivity.eve.metadata.Metadata
import feedback2.VotingId
import logging.Logger

/**
 * Holds the metadata the engine sends for one product; each update replaces the list.
 */
class MetadataClient(
    val productId: VotingId,
    private var metadatas: List<Metadata>,
    private val api: VotingClientApi,
) {
    private var debugEnabled = false

    fun setDebugEnabled(enable: Boolean) {
        debugEnabled = enable
    }

    fun update(metadatas: List<Metadata>) {
        if (debugEnabled) Logger.root.info("Metadata update for ${productId.value}: ${metadatas.size}")
        this.metadatas = metadatas
    }

    internal fun onLifecycle(state: LifecycleEvent) {
        // Every other lifecycle event leaves the subscription in place.
        if (state == LifecycleEvent.ON_DESTROY) {
            api.unsubscribe(productId.value, null)
        }
    }
}
