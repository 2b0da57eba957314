package app.errors3

/**
 * Thrown when the player does not finish initializing in time.
 */
data class PlayerTimeoutException(override val message: String?, override val cause: Throwable) : Error(cause)
