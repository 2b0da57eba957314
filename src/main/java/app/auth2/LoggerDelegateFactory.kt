package app.auth2

import app.logging.LogSink
import app.logging.Logger
import app.logging.untaggedLogger
import kotlin.properties.ReadOnlyProperty

/** The logger of the auth classes: the app's logger, tagged with the owner's class name. */
object LoggerDelegateFactory {
    fun create(): ReadOnlyProperty<Any, Logger> = untaggedLogger()
}

/** Debug lines go out at the sink's info level, as [Logger.logDebug] does. */
fun LogSink.logD(message: () -> String) = logInfo(null, message)

fun LogSink.logE(throwable: Throwable?, message: () -> String) = logError(throwable, message)
