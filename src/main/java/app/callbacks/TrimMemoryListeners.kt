package app.callbacks

import androidx.core.util.Consumer

/**
 * Lets callers subscribe to trim-memory events, each delivered to a Consumer as an Int level.
 */
interface TrimMemoryListeners {

    fun addOnTrimMemoryListener(listener: Consumer<Int>)

    fun removeOnTrimMemoryListener(listener: Consumer<Int>)
}
