package app.rum

import session.SessionListener

internal class NoOpSessionListener : SessionListener {
    override fun onSessionChanged(
        sessionId: String,
        isDiscarded: Boolean
    ) {
    }

    /**
     * Stateless, so all instances are equal; hashCode is constant to match.
     */
    override fun equals(other: Any?): Boolean = other != null && other is NoOpSessionListener

    override fun hashCode(): Int = 0
}
