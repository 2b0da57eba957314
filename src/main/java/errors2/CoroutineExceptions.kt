package errors2

import logging.Logger as CoreLog
import de.renmezo.oasisplayer.error.OasisError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Creates a [CoroutineExceptionHandler] that reports every uncaught exception
 * as an internal [OasisError], tagged with the place given in [where].
 */
fun createExceptionHandler(where: String): CoroutineExceptionHandler {
    // Implementing the handler as a context element keyed by CoroutineExceptionHandler lets it be
    // added to a coroutine context and found there.
    return object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Every exception, whatever its type, is logged as INTERNAL with the place name and is
            // not rethrown.
            CoreLog.error(OasisError(ErrorCode.INTERNAL, errormessage = PlayerError2.UnhandledCoroutineError(where).message, errordetails = exception))
        }
    }
}
