package app.action

import brarora.BraroRaImpl
import androidx.lifecycle.ViewModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Represents a stream of actions dispatched without state.
 *
 * @param T The action type.
 */
class ActionStream<T> {

    /**
     * A copy-on-write list lets collectors be added or cleared during a dispatch; the running loop
     * keeps iterating its snapshot.
     */
    private val collectors = CopyOnWriteArrayList<(T) -> Unit>()

    // Dispatches every pushed action to all collectors.
    private val sink = BraroRaImpl<T> { action ->
        for (collector in collectors) {
            collector(action)
        }
    }

    /**
     * Creates instance of [ActionStream].
     */
    constructor()

    /**
     * Creates instance of [ActionStream].
     *
     * The stream is cleared when the given [ViewModel] is cleared.
     */
    constructor(viewModel: ViewModel) {
        // Clearing the ViewModel removes all collectors, so later pushes reach nobody.
        viewModel.addCloseable(AutoCloseable { clear() })
    }

    /**
     * Clears all action collectors from the stream.
     */
    fun clear() {
        collectors.clear()
    }

    /**
     * Adds collectors to the action stream.
     *
     * @param collector Action collector.
     */
    fun addCollector(collector: (T) -> Unit) {
        collectors += collector
    }

    /**
     * Returns the action sink for this action stream.
     *
     * @param <R> The sub action type.
     * @return The sink.
     */
    fun <R : T> asSink(): BraroRa<R> = object : BraroRa<R> {
        // Every returned sink shares one dispatch path. R is bounded by T, so a narrower action
        // type is accepted.
        override fun push(action: R) {
            sink.push(action)
        }
    }
}
