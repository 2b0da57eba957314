package kotlinx.coroutines.experimental.selects

import java.util.concurrent.TimeUnit

import kotlin.DeprecationLevel

import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.channels.ReceiveChannel
import kotlinx.coroutines.experimental.channels.SendChannel
import kotlinx.coroutines.experimental.sync.Mutex

/**
 * Receiver of the [select] clauses and its DSL to choose one from.
 */
public interface SelectBuilder<in R> {
    /**
     * Registers a clause without a result that selects the given [block].
     */
    public operator fun SelectClause0.invoke(block: suspend () -> R)

    /**
     * Registers a clause whose result of type [Q] is passed to the given [block].
     */
    public operator fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R)

    /**
     * Registers a clause with the given [param] whose result of type [Q] is passed to the given [block].
     */
    public operator fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R)

    /**
     * Registers a clause with a `null` parameter whose result of type [Q] is passed to the given [block].
     */
    public operator fun <P, Q> SelectClause2<P?, Q>.invoke(block: suspend (Q) -> R) = invoke(null, block)

    /**
     * Selects the given [block] through the [ReceiveChannel.onReceive] clause of this channel.
     */
    @Suppress("DEPRECATION_ERROR") // Binary compatibility
    @Deprecated(message = "for binary compatibility only", level = DeprecationLevel.HIDDEN)
    public fun <E> ReceiveChannel<E>.onReceive(block: suspend (E) -> R) {
        // The HIDDEN level keeps this method in the binary for callers compiled against it, while
        // new source resolves to the clause property instead.
        onReceive.invoke(block)
    }

    /**
     * Selects the given [block] through the [ReceiveChannel.onReceiveOrNull] clause of this channel.
     */
    @Suppress("DEPRECATION_ERROR") // Binary compatibility
    @Deprecated(message = "for binary compatibility only", level = DeprecationLevel.HIDDEN)
    public fun <E> ReceiveChannel<E>.onReceiveOrNull(block: suspend (E) -> R) {
        onReceiveOrNull.invoke(block)
    }

    /**
     * Selects the given [block] through the [Deferred.onAwait] clause of this deferred value.
     */
    @Suppress("DEPRECATION_ERROR") // Binary compatibility
    @Deprecated(message = "for binary compatibility only", level = DeprecationLevel.HIDDEN)
    public fun <T> Deferred<T>.onAwait(block: suspend (T) -> R) {
        onAwait.invoke(block)
    }

    /**
     * Selects the given [block] through the [SendChannel.onSend] clause of this channel with the given [element].
     */
    @Suppress("DEPRECATION_ERROR") // Binary compatibility
    @Deprecated(message = "for binary compatibility only", level = DeprecationLevel.HIDDEN)
    public fun <E> SendChannel<E>.onSend(element: E, block: suspend () -> R) {
        // The lambda adapts the no-argument block to the clause's one-argument form and ignores
        // the value it is given.
        onSend.invoke(element) { block() }
    }

    /**
     * Clause that selects the given [block] after a specified timeout passes.
     *
     * @param time timeout time
     * @param unit timeout unit (milliseconds by default)
     */
    public fun onTimeout(time: Long, unit: TimeUnit = TimeUnit.MILLISECONDS, block: suspend () -> R)

    /**
     * Selects the given [block] through the [Mutex.onLock] clause of this mutex.
     */
    @Suppress("DEPRECATION_ERROR") // Binary compatibility
    @Deprecated(message = "for binary compatibility only", level = DeprecationLevel.HIDDEN)
    public fun Mutex.onLock(owner: Any? = null, block: suspend () -> R) {
        onLock.invoke(owner) { block() }
    }

    /**
     * Selects the given [block] through the [Job.onJoin] clause of this job.
     */
    @Suppress("DEPRECATION_ERROR") // Binary compatibility
    @Deprecated(message = "for binary compatibility only", level = DeprecationLevel.HIDDEN)
    public fun Job.onJoin(block: suspend () -> R) {
        // This delegates to the clause property, so old and new call forms behave the same.
        onJoin.invoke(block)
    }
}
