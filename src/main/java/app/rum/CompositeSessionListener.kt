package app.rum

import session.SessionListener

class CompositeSessionListener internal constructor(
    vararg private val listeners: SessionListener
) : SessionListener {
    override fun onSessionChanged(
        sessionId: String,
        isDiscarded: Boolean
    ) {
        // Listeners are called in constructor order; an exception stops the remaining ones.
        listeners.forEach {
            it.onSessionChanged(sessionId, isDiscarded)
        }
    }
}
