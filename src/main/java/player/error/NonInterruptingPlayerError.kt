package player.error

/**
 * Represents an error that did occur in relation to the player that did not interrupt the players
 * normal behaviour.
 *
 * @property source The source from which the error occurred.
 * @property message The message of this error.
 * @property code An optional code of this error.
 * @property cause A nullable [cause][Throwable] related to this error.
 */
data class NonInterruptingPlayerError(
    val message: String,
    val source: ErrorSource,
    val code: String? = null,
    val cause: Throwable? = null,
)
