package regwall

/**
 * Playback refused until the user registers (the toolkit's restricted-playback error): the error's id
 * and its developer message.
 */
data class RegWallError(val id: String, val message: String?)
