package app.session

import java.util.UUID

/**
 * Holds the current app session id. [generate] starts a new session (the home screen calls it on
 * every start); until then the id made at creation is used.
 */
class SessionIdGenerator : SessionIdProvider {
    @Volatile
    private var current: String = newId()

    override val prefix: String
        get() = current

    override fun sessionId(): String = current

    fun generate() {
        current = newId()
    }

    private fun newId(): String = UUID.randomUUID().toString()
}
