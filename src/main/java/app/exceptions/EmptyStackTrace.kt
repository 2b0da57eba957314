package app.exceptions

/**
 * Zero length, so sharing one array gives callers nothing to alter.
 */
private val emptyStackTrace = arrayOf<StackTraceElement>()

/**
 * Returns a shared, cached empty stack trace.
 */
fun emptyStackTrace(): Array<StackTraceElement> = emptyStackTrace
