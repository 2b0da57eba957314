/*
 * Bridges suspending code into RxJava. On each subscription a coroutine is launched in the
 * receiver scope. It unwraps the Result and passes success or failure to the emitter, unless the
 * subscriber has already disposed.
 */
package app.rx

import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Creates [Single] from a suspending function that returns a [Result].
 */
fun <T : Any> CoroutineScope.asSingle(block: suspend () -> Result<T>): Single<T> {
    return Single.create { emitter ->
        launchWithEmitter(block, emitter)
    }
}

private fun <T : Any> CoroutineScope.launchWithEmitter(
    block: suspend () -> Result<T>,
    emitter: SingleEmitter<T>,
) {
    launch {
        try {
            // getOrThrow turns a failed Result into an exception, which the catch below emits.
            val result = block.invoke().getOrThrow()
            if (!emitter.isDisposed) {
                emitter.onSuccess(result)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) {
                // If this coroutine itself was cancelled, ensureActive rethrows and ends it
                // without emitting. Otherwise the cancellation is emitted as an ordinary error.
                currentCoroutineContext().ensureActive()
            }

            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
