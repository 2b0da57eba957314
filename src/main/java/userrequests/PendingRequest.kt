package userrequests

/**
 * A request of the interactivity client that the user has to answer; [callback] resumes the client
 * once it is answered.
 */
sealed class PendingRequest {
    abstract val callback: (() -> Unit)?

    /** The user has to log in. */
    data class LoginRequest(override val callback: (() -> Unit)?) : PendingRequest()

    /** The user has to choose a nickname. */
    data class NicknameRequest(override val callback: (() -> Unit)?) : PendingRequest()

    /** The client needs a fresh token of the logged-in user. */
    data class TokenRequest(override val callback: (() -> Unit)?) : PendingRequest()
}
