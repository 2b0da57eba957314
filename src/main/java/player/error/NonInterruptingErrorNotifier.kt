package player.error

/**
 * Declares no way to add listeners; each implementation provides its own.
 */
internal interface NonInterruptingErrorNotifier {

    /**
     * Clear all the registered listeners.
     */
    fun clearListeners()

    /**
     * Dispatches a non interrupting error to the registered [NonInterruptingErrorListener]s.
     *
     * @param nonInterruptingPlayerError The error to dispatch.
     */
    fun dispatchError(nonInterruptingPlayerError: NonInterruptingPlayerError)
}
