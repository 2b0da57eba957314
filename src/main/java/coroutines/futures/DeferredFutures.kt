/*
 * Adapts a coroutine Deferred into a ListenableFuture through CallbackToFutureAdapter, so that the
 * future finishes the same way the Deferred does.
 */
package coroutines.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The tag is returned from the attach callback and only labels the future in its string form.
 */
fun <T> Deferred<T>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture") = CallbackToFutureAdapter.getFuture<T> {
    bindCompletion(this, tag, it)
}

// Mirrors the deferred's outcome (value, failure or cancellation) onto the completer.
@OptIn(ExperimentalCoroutinesApi::class)
private fun <T> bindCompletion(
    deferred: Deferred<T>,
    tag: Any?,
    completer: CallbackToFutureAdapter.Completer<T>
): Any? {
    deferred.invokeOnCompletion { cause ->
        if (cause != null) {
            if (cause is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(cause)
            }
        } else {
            // A null cause means normal completion, so getCompleted returns the value here instead
            // of throwing.
            completer.set(deferred.getCompleted())
        }
    }
    return tag;
}
