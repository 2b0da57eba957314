/*
 * Forwards each session start to every listener given to the constructor, in argument order. With
 * no listeners it does nothing.
 */
package app.rum

import com.datadog.android.rum.RumSessionListener as SessionListener

class CompositeSessionListener internal constructor(
    vararg private val listeners: SessionListener
) : SessionListener {
    override fun onSessionStarted(
        sessionId: String,
        isDiscarded: Boolean
    ) {
        listeners.forEach {
            it.onSessionStarted(sessionId, isDiscarded)
        }
    }
}
