/*
 * Keeps callbacks in a copy-on-write set, so duplicates are ignored and iteration runs over a
 * snapshot that concurrent adds and removes do not change.
 */
package app.model

import java.util.concurrent.CopyOnWriteArraySet

internal open class EventHolder<T> : CallbackRegistry<T> {

    private val callbacks = CopyOnWriteArraySet<T>()

    override fun add(callback: T) {
        callbacks.add(callback)
    }

    override fun addFirst(callback: T) {
        // The existing callbacks follow the new one; if callback was already registered, the
        // linked set skips the later duplicate, which moves it to the front.
        val mutableList = linkedSetOf(callback)
        mutableList.addAll(callbacks)
        callbacks.clear()
        callbacks.addAll(mutableList)
    }

    override fun <R : T> forEachOfType(filter: Class<R>, action: (R) -> Unit) {
        callbacks.filterIsInstance(filter).forEach {
            action.invoke(it)
        }
    }

    override fun clear() = callbacks.clear()

    override fun forEach(action: (T) -> Unit) {
        callbacks.forEach {
            action(it)
        }
    }

    override fun remove(callback: T) {
        callbacks.remove(callback)
    }
}
