/*
 * Session listener that ignores every session start. All instances are equal and share hash code
 * 0.
 */
package app.rum

import com.datadog.android.rum.RumSessionListener as SessionListener

internal class NoOpSessionListener : SessionListener {
    override fun onSessionStarted(
        sessionId: String,
        isDiscarded: Boolean
    ) {
    }

    override fun equals(other: Any?): Boolean = other != null && other is NoOpSessionListener

    override fun hashCode(): Int = 0
}
