/*
 * Forwards a log call to one wrapped handler only when the supplied predicate accepts its priority
 * and throwable; messages, attributes and tags are never inspected.
 */
package logging2

internal class FilteredLogHandler(
    private val handler: LogHandler,
    private val shouldLog: (priority: Int, throwable: Throwable?) -> Boolean
) : LogHandler {
    override fun log(
        priority: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        timestamp: Long?
    ) {
        if (shouldLog(priority, throwable)) {
            handler.log(priority, message, throwable, attributes, tags, timestamp)
        }
    }
}
