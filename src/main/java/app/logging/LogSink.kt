/*
 * The contract each backend sink meets. Logger passes the optional throwable and the unbuilt
 * message to one of the three level methods.
 */
package app.logging

interface LogSink {
    val className: String?
    val prefix: String?
    fun setTag(tag: String?)
    val defaultTag: String
    val isTimestamped: Boolean
    fun logWarning(
        throwable: Throwable?,
        message: () -> String,
    )

    fun logError(
        throwable: Throwable?,
        message: () -> String,
    )

    fun logInfo(
        throwable: Throwable?,
        message: () -> String,
    )
}
