/*
 * Supplies one shared InternalLogger that prints to the Android log under a fixed tag. The
 * single-target overload wraps its target in a list and forwards to the list overload, which maps
 * the level to a Log priority and prints. Targets, onlyOnce and additionalProperties do not affect
 * the output.
 */
package log

import android.util.Log
import app.download.model.InternalLogger

/** The logger that parts without an SDK instance of their own write to: the platform log. */
object LogTag {
    private const val TAG = "SdkInternal"

    private val unbound = object : InternalLogger {
        override fun log(
            level: InternalLogger.LogLevel,
            target: InternalLogger.LogTarget,
            messageBuilder: () -> String,
            throwable: Throwable?,
            onlyOnce: Boolean,
            additionalProperties: Map<String, Any?>?
        ) = log(level, listOf(target), messageBuilder, throwable, onlyOnce, additionalProperties)

        override fun log(
            level: InternalLogger.LogLevel,
            targets: List<InternalLogger.LogTarget>,
            messageBuilder: () -> String,
            throwable: Throwable?,
            onlyOnce: Boolean,
            additionalProperties: Map<String, Any?>?
        ) {
            val priority = when (level) {
                InternalLogger.LogLevel.VERBOSE -> Log.VERBOSE
                InternalLogger.LogLevel.DEBUG -> Log.DEBUG
                InternalLogger.LogLevel.INFO -> Log.INFO
                InternalLogger.LogLevel.WARN -> Log.WARN
                InternalLogger.LogLevel.ERROR -> Log.ERROR
            }
            // The message is built on every call, and a throwable adds its stack trace on a new
            // line; without one, nothing is appended.
            Log.println(priority, TAG, messageBuilder() + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        }
    }

    fun tag(): InternalLogger = unbound
}
