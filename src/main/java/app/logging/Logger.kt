/*
 * Front end for logging. Every call first checks whether logging is on, through either the global
 * enabled flag or the config's loggable value. It then creates one sink for the configured backend
 * on first use, caches it, and hands that sink the message lambda unbuilt. Many alias methods
 * route to the three levels, and debug goes through info. The config is passed to the global
 * listener each time it is read.
 */
package app.logging

import app.logging.sink.AndroidLogSink
import app.logging.sink.PrintLogSink
import app.logging.sink.TimberLogSink
import timber.log.Timber

class Logger(private val tag: String, private val config: LogConfig) {
    /**
     * Null until the first resolveSink call. After that it is reused, so later config changes
     * never swap the sink.
     */
    private var sink: LogSink? = null

    fun activeSink(): LogSink? {
        if (!isLoggable()) return null
        return resolveSink()
    }

    /**
     * When enabled is true the check short-circuits, so the listener runs and loggable is read
     * only while the global flag is off.
     */
    private fun isLoggable() = enabled || config.applyGlobalConfig().loggable

    private fun resolveSink(): LogSink {
        // Returns the cached sink, so the backend, class name and verbose flag seen at first use
        // stay fixed.
        sink?.also { return it }

        val resolvedConfig = config.applyGlobalConfig()
        // Strips one trailing "Impl"; for example, the tag "UserRepoImpl" becomes "UserRepo". The
        // class name is treated the same way.
        val simpleTag = tag.removeSuffix("Impl")
        val simpleClassName = resolvedConfig.className?.removeSuffix("Impl")
        val newSink =
            when (resolvedConfig.backend) {
                LogBackend.LOG -> AndroidLogSink(simpleTag, simpleClassName, resolvedConfig.verbose)
                LogBackend.PRINT -> PrintLogSink(simpleTag, simpleClassName, resolvedConfig.verbose)
                LogBackend.TIMBER -> TimberLogSink(simpleTag, simpleClassName, resolvedConfig.verbose)
            }
        sink = newSink

        return newSink
    }

    /**
     * Returns this logger even while logging is off, so calls can be chained. In that case no sink
     * exists and the tag is not set.
     */
    fun withTag(tag: String) = apply { activeSink()?.setTag(tag) }

    /** The level calls: each hands its message to the active sink, so nothing is built while logging is off. */
    fun logError(throwable: Throwable? = null, message: () -> String) {
        activeSink()?.logError(throwable, message)
    }

    fun logWarning(throwable: Throwable? = null, message: () -> String) {
        activeSink()?.logWarning(throwable, message)
    }

    fun logInfo(throwable: Throwable? = null, message: () -> String) {
        activeSink()?.logInfo(throwable, message)
    }

    /** Debug lines go out at the sink's info level. */
    fun logDebug(throwable: Throwable? = null, message: () -> String) = logInfo(throwable, message)

    fun w(throwable: Throwable? = null, message: () -> String) = logWarning(throwable, message)

    fun warn(throwable: Throwable? = null, message: () -> String) = logWarning(throwable, message)

    fun warning(throwable: Throwable? = null, message: () -> String) = logWarning(throwable, message)

    fun logw(throwable: Throwable? = null, message: () -> String) = logWarning(throwable, message)

    fun info(throwable: Throwable? = null, message: () -> String) = logInfo(throwable, message)

    fun i(throwable: Throwable? = null, message: () -> String) = logInfo(throwable, message)

    fun d(throwable: Throwable? = null, message: () -> String) = logDebug(throwable, message)

    fun e(throwable: Throwable? = null, message: () -> String) = logError(throwable, message)

    fun error(throwable: Throwable? = null, message: () -> String) = logError(throwable, message)

    fun debug(throwable: Throwable? = null, message: () -> String) = logDebug(throwable, message)

    /** The form `logger.warning()?.log(throwable) { message }`: the level, or null while logging is off. */
    fun warning(): Level? = activeSink()?.let { Level(it::logWarning) }

    /**
     * Each Level binds the sink that is active at this call, so a Level already held keeps logging
     * even if enabled changes later.
     */
    fun error(): Level? = activeSink()?.let { Level(it::logError) }

    fun info(): Level? = activeSink()?.let { Level(it::logInfo) }

    fun debug(): Level? = info()

    /**
     * A fun interface, so a sink method reference such as it::logError can serve directly as a
     * Level.
     */
    fun interface Level {
        fun log(throwable: Throwable?, message: () -> String)
    }

    companion object {
        /**
         * Backs the companion withTag and starts from a default LogConfig.
         */
        @PublishedApi internal val defaultLogger = Logger("de.ixviren.logger", LogConfig())

        var enabled: Boolean = false
            set(value) {
                field = value
                // Plants a DebugTree only if none is planted, so setting enabled to true
                // repeatedly adds one tree. Setting it to false leaves the tree in place.
                if (field && Timber.forest().none { it is Timber.DebugTree }) {
                    Timber.plant(Timber.DebugTree())
                }
            }

        fun withTag(tag: String) = defaultLogger.withTag(tag)

        /**
         * Receives each config as applyGlobalConfig runs, and can override any of its settings
         * before Logger reads them.
         */
        var configListener: ((LogConfig) -> Unit)? = null
            private set
    }
}
