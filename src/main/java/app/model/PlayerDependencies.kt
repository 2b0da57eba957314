/*
 * Declares the dispatchers, timeouts, store and optional logger that a player implementation is
 * given.
 */
package app.model

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.time.Duration

interface PlayerDependencies {
    val store: PrivoTix
    val ioDispatcher: CoroutineDispatcher
    val logger: ConcurrentStreamSource?
    val connectTimeout: Duration
    val mainDispatcher: CoroutineDispatcher
    val readTimeout: Duration
}
