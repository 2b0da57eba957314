package ads.player

/**
 * Handles specific playback errors
 */
interface ErrorHandler {
    /**
     * Priority of the handler.
     */
    val priority: Int

    /**
     * Checks if this handler should handle the error
     * @param errorContext The error context to check
     * @return true if this handler should handle the error, false otherwise
     */
    fun shouldHandle(errorContext: PlaybackErrorContext): Boolean

}
