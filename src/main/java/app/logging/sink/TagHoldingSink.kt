package app.logging.sink

import app.logging.LogSink
import app.logging.consumeTag
import app.logging.formatMessage

/**
 * Shared by the three sinks: holds the tag that withTag sets for the next line, and writes a line
 * only when [verbose] or when it is a warning or an error.
 */
abstract class TagHoldingSink(
    private val tag: String,
    override val className: String?,
    private val verbose: Boolean,
) : LogSink {
    private var oneShotTag: String? = null

    override val prefix: String? = null
    override val defaultTag: String get() = oneShotTag ?: tag
    override val isTimestamped: Boolean = false

    override fun setTag(tag: String?) {
        oneShotTag = tag
    }

    protected abstract fun write(priority: Int, tag: String, throwable: Throwable?, message: String)

    private fun log(priority: Int, throwable: Throwable?, message: () -> String) {
        if (!verbose && priority < android.util.Log.WARN) return
        write(priority, consumeTag(), throwable, formatMessage(message))
    }

    override fun logWarning(throwable: Throwable?, message: () -> String) = log(android.util.Log.WARN, throwable, message)

    override fun logError(throwable: Throwable?, message: () -> String) = log(android.util.Log.ERROR, throwable, message)

    override fun logInfo(throwable: Throwable?, message: () -> String) = log(android.util.Log.INFO, throwable, message)
}
