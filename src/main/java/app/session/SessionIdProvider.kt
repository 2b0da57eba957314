package app.session

/**
 * Gives the id of the current app session. Tracking events build their session_id from [prefix]
 * plus a suffix of their own; [sessionId] is the id itself, as handed to the cast receiver.
 */
interface SessionIdProvider {
    val prefix: String

    fun sessionId(): String
}
