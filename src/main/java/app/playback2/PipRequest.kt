package app.playback2

/**
 * The error recorded when a session is released; the controller stores the released session's id
 * as its message.
 */
data class PipRequest(val errorMessage: String)
