package app.eventsink

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import queue.QueueSource

class EventSink<T> {
    private var listener: ((EventSource<T>) -> Unit)? = null
    private val queue = ArrayDeque<T>()

    private val mutableState = MutableStateFlow(EventSource.empty<T>())
    val state: StateFlow<EventSource<T>> = mutableState.asStateFlow()

    private val clearHandler: () -> Unit = ::dropOldestEvent

    private fun removeInstancesOf(clazz: Class<*>) {
        // Matches the exact class only; instances of subclasses stay queued.
        queue.removeAll { requireNotNull(it).javaClass == clazz }
    }

    private fun publish() {
        // The copy keeps an already published source unchanged by later posts.
        val source = QueueSource(ArrayDeque(queue), clearHandler)
        mutableState.value = source
        listener?.invoke(source)
    }

    /**
     * Locked because this handler can be invoked outside post's lock.
     */
    private fun dropOldestEvent() {
        synchronized(queue) { queue.removeFirstOrNull() }
    }

    fun <V: T> post(event: V) {
        synchronized(queue) {
            // Nulls are rejected before javaClass is read.
            requireNotNull(event)
            // A queued event of the same class gets replaced by the new one,
            // so only the latest event of each class stays in the queue.
            // However, different event classes will still stack.
            removeInstancesOf(event.javaClass)
            queue.addLast(event)
            publish()
        }
    }
}
