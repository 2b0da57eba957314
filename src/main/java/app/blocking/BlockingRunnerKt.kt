package app.blocking

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Will run a task on the applications global scope starting in an undispatched state.
 * This means the coroutine will immediately start executing the task on the current thread.
 * This bridges the gap between Java only parts of the application and your
 * suspended functions making it possible to use them in blocking code.
 *
 * When waiting for the result gets interrupted, the result is awaited again
 * in a nested runBlocking on the same dispatcher.
 *
 * This guarantees that even if the caller thread is interrupted while waiting on
 * a result it will never return before the underlying coroutine task has fully finished.
 */
fun <T> runBlockingTask(block: suspend CoroutineScope.() -> T): T {

    // Clear a pending interrupt of the calling thread before blocking
    Thread.interrupted()

    return runBlocking {
        // Obtain the dispatcher of this runBlocking so the work and the waiting share it
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        val deferred = CompletableDeferred<T>()

        // UNDISPATCHED runs block on the calling thread until its first suspension. GlobalScope
        // keeps the task from being cancelled together with this runBlocking.
        GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
            // runCatching stores a failure in the deferred so it is rethrown to the caller instead
            // of being lost in GlobalScope.
            deferred.completeWith(runCatching { block() })
        }

        while (!deferred.isCompleted) {
            try {
                // An interrupt ends this nested wait with InterruptedException; the loop then
                // waits again until the task has completed.
                return@runBlocking runBlocking(dispatcher) { deferred.await() }
            } catch (ignore: InterruptedException) {
            }
        }

        // getCompleted rethrows the exception stored by runCatching.
        deferred.getCompleted()
    }
}
