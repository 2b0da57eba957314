/*
 * Forwards dispatched auth events to at most one listener; events dispatched before setListener is
 * called are dropped.
 */
package auth

class AuthEventNotifier {
    private var listener: AuthEventListener? = null

    /**
     * Replaces any earlier listener, so only the latest one receives events.
     */
    fun setListener(listener: AuthEventListener) {
        this.listener = listener
    }

    fun dispatch(event: AuthEvent) {
        listener?.onEvent(event)
    }

    fun interface AuthEventListener {
        fun onEvent(event: AuthEvent)
    }
}
