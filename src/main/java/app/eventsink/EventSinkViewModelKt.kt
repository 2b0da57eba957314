package app.eventsink

import androidx.lifecycle.ViewModel

/**
 * Creates an [EventSink] lazily.
 */
fun <T> ViewModel.lazyEventSink(): Lazy<EventSink<T>> = lazy { EventSink() }
