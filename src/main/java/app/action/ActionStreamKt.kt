package app.action

import androidx.lifecycle.ViewModel

/**
 * Creates an action stream being cleared on clearing.
 *
 * @param <T> The action type.</T>
 * @return [ActionStream] instance which is cleared together with the [ViewModel].
 */
fun <T> ViewModel.createActionStream(): ActionStream<T> =
    ActionStream(this)

/**
 * Creates an action stream being cleared on clearing and adds a collector.
 *
 * @param <T> The action type.</T>
 * @param collector The action collector.
 * @return [ActionStream] instance which is cleared together with the [ViewModel].
 */
fun <T> ViewModel.createActionStreamWithCollector(collector: (T) -> Unit):
    ActionStream<T> =
    ActionStream<T>(this).apply { addCollector(collector) }
