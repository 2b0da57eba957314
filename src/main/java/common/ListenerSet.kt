package common

import java.util.concurrent.CopyOnWriteArraySet

/** A set of listeners that subclasses fan their callbacks out to, in the order they were added. */
open class ListenerSet<T> {
    protected val listeners: MutableSet<T> = CopyOnWriteArraySet()

    fun addListener(listener: T) {
        listeners.add(listener)
    }

    fun removeListener(listener: T) {
        listeners.remove(listener)
    }
}
