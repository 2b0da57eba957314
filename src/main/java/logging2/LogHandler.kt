package logging2

/** Takes one log entry (Log priority, message, error, attributes, tags, time or null for now). */
internal interface LogHandler {
    fun log(
        priority: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        timestamp: Long?
    )
}
