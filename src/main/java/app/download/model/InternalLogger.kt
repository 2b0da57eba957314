package app.download.model

/** Logger the SDK's own parts write their messages to, at a level and for one or more targets. */
interface InternalLogger {

    enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

    enum class LogTarget { USER, MAINTAINER, TELEMETRY }

    fun log(
        level: LogLevel,
        target: LogTarget,
        messageBuilder: () -> String,
        throwable: Throwable? = null,
        onlyOnce: Boolean = false,
        additionalProperties: Map<String, Any?>? = null
    )

    fun log(
        level: LogLevel,
        targets: List<LogTarget>,
        messageBuilder: () -> String,
        throwable: Throwable? = null,
        onlyOnce: Boolean = false,
        additionalProperties: Map<String, Any?>? = null
    )
}
