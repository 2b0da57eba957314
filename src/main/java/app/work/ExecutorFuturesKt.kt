/*
 * Runs a function on an executor and exposes its return value or thrown error as a
 * ListenableFuture.
 */
package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import androidx.work.DirectExecutor
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

fun submitAsync(
    executor: Executor,
    function: () -> Any?
): ListenableFuture<Any?> = executor.executeAsync(function)

private fun <T> Executor.executeAsync(
    function: () -> T
): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { completer ->
    val cancelled = AtomicBoolean(false)

    // Cancelling the future only sets this flag, so work that is already running is not
    // interrupted.
    completer.addCancellationListener(
        { cancelled.set(true) },
        DirectExecutor.INSTANCE
    )

    execute {
        // Work cancelled before the executor starts it never calls the function.
        if (!cancelled.get()) {
            try {
                completer.set(function())
            } catch (thr: Throwable) {
                completer.setException(thr)
            }
        }
    }
}
