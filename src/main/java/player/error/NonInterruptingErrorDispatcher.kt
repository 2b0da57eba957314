/*
 * Fans out non-interrupting player errors to a set of registered listeners, calling each one in
 * turn on the caller's thread.
 */
package player.error

import java.util.concurrent.CopyOnWriteArraySet

internal class NonInterruptingErrorDispatcher : NonInterruptingErrorNotifier {

    /**
     * Copy-on-write set: duplicate listeners are ignored, and each dispatch iterates a snapshot,
     * so adding or clearing during a callback does not change that loop.
     */
    private val listeners: CopyOnWriteArraySet<NonInterruptingErrorListener> = CopyOnWriteArraySet()

    private fun notifyListeners(error: NonInterruptingPlayerError) {
        listeners.forEach { listener -> listener.onNonInterruptingError(error) }
    }

    override fun clearListeners() {
        listeners.clear()
    }

    override fun dispatchError(nonInterruptingPlayerError: NonInterruptingPlayerError) {
        notifyListeners(nonInterruptingPlayerError)
    }

    /**
     * Adds the given listeners to the list of listeners for this instance.
     */
    fun addListeners(listener: Set<NonInterruptingErrorListener>) {
        listeners.addAll(listener)
    }
}
