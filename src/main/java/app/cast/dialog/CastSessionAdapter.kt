/*
 * Gives an empty body to each of the nine m_2 callbacks for CastSession, so every session event is
 * accepted and ignored.
 */
package app.cast.dialog

import com.google.android.gms.cast.framework.CastSession
import cq.m_2

/**
 * Can be passed wherever an m_2<CastSession> is required without the caller writing any callbacks.
 */
class CastSessionAdapter : m_2<CastSession> {

    /**
     * The suppression keeps the empty-function lint check quiet for each blank body; it becomes
     * unnecessary once a body gains code.
     */
    @Suppress("EmptyFunctionBlock")
    override fun d(castSession: CastSession) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun m(castSession: CastSession) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun g(castSession: CastSession, errorCode: Int) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun j(castSession: CastSession, wasSuspended: Boolean) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun n(castSession: CastSession, sessionId: String) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun f(castSession: CastSession, errorCode: Int) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun h(castSession: CastSession, errorCode: Int) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun l(castSession: CastSession, sessionId: String) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun k(castSession: CastSession, errorCode: Int) {

    }
}
