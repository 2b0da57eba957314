package app.model

import kotlinx.coroutines.CoroutineDispatcher

interface PlayerDependencies {
    val store: PrivoTix
    val ioDispatcher: CoroutineDispatcher
    val logger: ConcurrentStreamSource
    /**
     * Both are plain millisecond counts, and no range is enforced here.
     */
    val timeoutMillis: Long
    val mainDispatcher: CoroutineDispatcher
    val retryDelayMillis: Long
}
