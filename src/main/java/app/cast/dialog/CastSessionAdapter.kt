package app.cast.dialog

import cq.e_2
import cq.m_2

/**
 * Every callback ignores its arguments, so registering this adapter reacts to no session event.
 * The suppressions keep the empty-block check from flagging these bodies.
 */
class CastSessionAdapter : m_2<e_2> {

    @Suppress("EmptyFunctionBlock")
    override fun d(castSession: e_2) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun m(castSession: e_2) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun g(castSession: e_2, errorCode: Int) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun j(castSession: e_2, wasSuspended: Boolean) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun n(castSession: e_2, sessionId: String) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun f(castSession: e_2, errorCode: Int) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun h(castSession: e_2, errorCode: Int) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun l(castSession: e_2, sessionId: String) {

    }

    @Suppress("EmptyFunctionBlock")
    override fun k(castSession: e_2, errorCode: Int) {

    }
}
