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
