/*
 * Collects tracker settings through mutable properties set inside a DSL scope, then checks them
 * and turns them into an EasyTrackerConfig. The factory calls validate() before build(), since
 * build() copies values without checking the url. url and bootstrapFileName do not enter the
 * config; the factory reads them from the builder directly.
 */
package app.easytracker2

import android.util.Log
import app.easytracker.Tracker
import app.easytracker.TrackerException
import de.renmezo.oasisjsbridge.JsBridge
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class EasyTrackerConfigBuilder {
    /**
     * Only this class can assign it, and build() reports sharedJsBridge as true exactly when it is
     * non-null.
     */
    internal var jsBridge: JsBridge? = null
        private set

    /**
     * Each call creates a new single-thread executor, so every invocation of the default
     * coroutineDispatcherProvider yields a separate thread.
     */
    private fun createDefaultDispatcher(): ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    var url: String? = null
        set(value) {
            field = value
        }
    var queueSize: Int = 500
        set(value) {
            field = value
        }
    var contextProvider: ContextProvider? = null
        set(value) {
            field = value
        }
    var debug: Boolean = false
        set(value) {
            field = value
        }
    var onError: ((TrackerException) -> Unit)? = null
        set(value) {
            field = value
        }

    var onClientReady: (() -> Unit)? = null
        set(value) {
            field = value
        }

    var onClientDisposed: (() -> Unit)? = null
        set(value) {
            field = value
        }
    var trackers: List<Tracker> = emptyList()
        set(value) {
            field = value
        }
    var bootstrapFileName: String = "etBootstrap.js"
        set(value) {
            field = value
        }
    var initialContext: Map<String, Any> = emptyMap()
        set(value) {
            field = value
        }

    var coroutineDispatcherProvider: () -> CoroutineDispatcher = { createDefaultDispatcher() }
        set(value) {
            field = value
        }

    internal fun build(): EasyTrackerConfig =
        EasyTrackerConfig(
            trackers,
            contextProvider,
            debug,
            queueSize,
            sharedJsBridge = jsBridge != null,
            initialContext,
            coroutineDispatcherProvider,
            onError,
            onClientReady,
            onClientDisposed,
        )

    internal fun validate() {
        // Only a null url is rejected; any string, even an empty one, passes.
        if (url == null) {
            throw IllegalArgumentException("Url not provided. Please set a valid url")
        }
        // Outside debug mode validation ends after the url check, so no warnings or setup logs are
        // written.
        if (!debug) {
            return
        }
        if (trackers.isEmpty()) {
            Log.w("EasyTracker", "Empty list of trackers. Please set the trackers via config scope")
        }
        Log.d("EasyTracker", "Setup with: $url, initial context: $initialContext, ET Version: 3.9.2")
    }
}
