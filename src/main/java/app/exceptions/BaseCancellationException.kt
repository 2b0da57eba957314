package app.exceptions

import java.util.concurrent.CancellationException

/**
 * [CancellationException] that does not capture a stack trace.
 */
abstract class BaseCancellationException(message: String? = null) : CancellationException(message) {
    /**
     * Skips the stack walk, so creating and throwing is cheap; the trace is always empty.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyStackTrace()
        return this
    }
}
