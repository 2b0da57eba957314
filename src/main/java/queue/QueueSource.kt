package queue

import app.eventsink.EventSource

/**
 * An event source over a queue of events: each event is handed out once, oldest first, and
 * onConsumed then tells the owner of the original queue to drop it there too.
 */
class QueueSource<T>(
    private val events: ArrayDeque<T>,
    private val onConsumed: () -> Unit,
) : EventSource<T> {
    override fun observe(action: (T) -> Unit) {
        while (true) {
            val event = synchronized(events) { events.removeFirstOrNull() } ?: return
            action(event)
            onConsumed()
        }
    }
}
