package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import androidx.work.DirectExecutor
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Асинхронно запускает [block] в заданном [Executor] и возвращает [ListenableFuture]. */
fun <V : Any> Executor.fromExecutor(
        debugTag: String,
        block: () -> V
): ListenableFuture<V> = CallbackToFutureAdapter.getFuture { completer ->
    val cancelled = AtomicBoolean(false)
    // The listener runs directly on the cancelling thread, so the flag is set before any later
    // check of it.
    completer.addCancellationListener({ cancelled.set(true) }, DirectExecutor.INSTANCE)

    execute {
        // Skips the block only if cancelled before it starts; a later cancellation does not stop
        // it.
        if (!cancelled.get()) {
            try {
                completer.set(block())
            } catch (thr: Throwable) {
                // Any Throwable, including errors, fails the future instead of escaping into the
                // executor.
                completer.setException(thr)
            }
        }
    }

    // This returned value only labels the future in its toString.
    debugTag
}

/** Запускает корутину в [context] и возвращает [ListenableFuture] с её результатом. */
fun <T> launchFuture(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T
): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { completer ->
    // Получаем ссылку на предоставленный job для последующей отмены, если future был отменён
    val providedJob = context[Job]

    // Если completer.cancellationFuture отменен, мы отменяем providedJob и, таким образом,
    // coroutine задачи, тем самым отметив ее как отмененную. (Если providedJob равен null,
    // это ничего не сделает.)
    completer.addCancellationListener(
            { providedJob?.cancel() },
            DirectExecutor.INSTANCE
    )

    // Запускает coroutine с помощью CoroutineScope(context).
    // context[Job] может быть null
    val job = CoroutineScope(context).launch(start = start) {
        try {
            completer.set(block())
        } catch (cce: CancellationException) {
            // A CancellationException, including one from cancelling providedJob, marks the future
            // cancelled rather than failed.
            completer.setCancelled()
        } catch (thr: Throwable) {
            completer.setException(thr)
        }
    }
    // The launched job becomes the future's debug label.
    return@getFuture job
}
