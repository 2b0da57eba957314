// Stand-in for the Cast framework's types under the minified names CastPlaybackController imports (cq.b_2, cq.e_2,
// cq.m_2, cq.CastStateListener), each handing on to the served play-services-cast-framework: the cast context, the
// cast session, the session listener and the cast state listener, whose callbacks arrive under the names the
// controller overrides.
package cq

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

interface m_2<T : Session> : SessionManagerListener<T> {
    fun d(session: T)
    fun n(session: T, sessionId: String)
    fun k(session: T, error: Int)
    fun m(session: T)
    fun g(session: T, error: Int)
    fun l(session: T, sessionId: String)
    fun j(session: T, wasSuspended: Boolean)
    fun f(session: T, error: Int)
    fun h(session: T, reason: Int)

    override fun onSessionStarting(session: T) = d(session)
    override fun onSessionStarted(session: T, sessionId: String) = n(session, sessionId)
    override fun onSessionStartFailed(session: T, error: Int) = k(session, error)
    override fun onSessionEnding(session: T) = m(session)
    override fun onSessionEnded(session: T, error: Int) = g(session, error)
    override fun onSessionResuming(session: T, sessionId: String) = l(session, sessionId)
    override fun onSessionResumed(session: T, wasSuspended: Boolean) = j(session, wasSuspended)
    override fun onSessionResumeFailed(session: T, error: Int) = f(session, error)
    override fun onSessionSuspended(session: T, reason: Int) = h(session, reason)
}

interface CastStateListener : com.google.android.gms.cast.framework.CastStateListener {
    fun onRemoteStatusChanged(newStatus: Int)

    override fun onCastStateChanged(newState: Int) = onRemoteStatusChanged(newState)
}
