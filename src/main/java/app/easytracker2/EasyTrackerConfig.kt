/*
 * Holds the resolved settings a client is built with; debug and the three callbacks are mutable,
 * the rest fixed.
 */
package app.easytracker2

import app.easytracker.Tracker
import app.easytracker.TrackerException
import kotlinx.coroutines.CoroutineDispatcher

data class EasyTrackerConfig(
    val trackers: List<Tracker>,
    val contextProvider: ContextProvider?,
    var debug: Boolean,
    val queueSize: Int,
    val sharedJsBridge: Boolean,
    val initialContext: Map<String, Any>,
    val coroutineDispatcherProvider: () -> CoroutineDispatcher,
    var onError: ((TrackerException) -> Unit)? = null,
    var onClientReady: (() -> Unit)? = null,
    var onClientDisposed: (() -> Unit)? = null,
) {
    /**
     * Drops all three callback references at once, so none of them can be invoked through this
     * config afterward.
     */
    internal fun clearCallbacks() {
        onClientReady = null
        onClientDisposed = null
        onError = null
    }
}
