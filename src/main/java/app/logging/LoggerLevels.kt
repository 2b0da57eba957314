package app.logging

/**
 * The level calls on a Logger. Each hands its message to the active sink, so nothing is built while
 * logging is off; debug lines go out at the sink's info level.
 */
fun Logger.debug(message: () -> String) {
    activeSink()?.logInfo(null, message)
}

fun Logger.error(throwable: Throwable? = null, message: () -> String) {
    activeSink()?.logError(throwable, message)
}

/** The sink lines go to, or null while logging is off. */
fun Logger.printer(): LogSink? = activeSink()

fun LogSink.info(throwable: Throwable?, message: () -> String) = logInfo(throwable, message)

// The level calls are members of Logger; these names stand for them where a file imports them.
fun Logger.logError(throwable: Throwable? = null, message: () -> String) = logError(throwable, message)

fun Logger.logWarning(throwable: Throwable? = null, message: () -> String) = logWarning(throwable, message)

fun Logger.logInfo(throwable: Throwable? = null, message: () -> String) = logInfo(throwable, message)

fun Logger.e(throwable: Throwable? = null, message: () -> String) = e(throwable, message)
