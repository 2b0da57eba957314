/*
 * Fans each log call out to every wrapped handler in the order given; with no handlers it does
 * nothing.
 */
package logging2

internal class CompositeLogHandler(
    private vararg val handlers: LogHandler
) : LogHandler {
    override fun log(
        priority: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        timestamp: Long?
    ) {
        for (handler in handlers) {
            handler.log(priority, message, throwable, attributes, tags, timestamp)
        }
    }
}
