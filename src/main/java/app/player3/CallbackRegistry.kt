package app.player3

import com.velririx.vvsplayer.player_api.InternalListenerDelegate
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A callback registry.
 */
open class CallbackRegistry<T> {

    /**
     * Iteration uses a snapshot, so callbacks can add or remove themselves during dispatch; adding
     * an equal callback twice keeps one entry.
     */
    private val callbacks = CopyOnWriteArraySet<T>()

    fun add(callback: T) {
        callbacks += callback
    }

    fun clear() {
        callbacks.clear()
    }

    fun getCallbacks(): Set<T> = callbacks

    /**
     * Removes the first delegate wrapping [callback], or [callback] itself if no delegate wraps it.
     */
    fun remove(callback: T) {
        val registered = callbacks.firstOrNull {
            (it as? InternalListenerDelegate)?.listener == callback
        }
        callbacks.remove(registered ?: callback)
    }
}
