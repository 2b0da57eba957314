package app.callbacks

import app.pool2.ValueListener

/**
 * Lets callers subscribe to trim-memory events, each delivered to a ValueListener as an Int level.
 */
interface TrimMemoryListeners {

    fun addOnTrimMemoryListener(listener: ValueListener<Int>)

    fun removeOnTrimMemoryListener(listener: ValueListener<Int>)
}
