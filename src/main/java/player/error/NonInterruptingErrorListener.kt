package player.error

/**
 * A functional interface, so a lambda can serve as a listener.
 */
internal fun interface NonInterruptingErrorListener {

    fun onNonInterruptingError(nonInterruptingPlayerError: NonInterruptingPlayerError)
}
