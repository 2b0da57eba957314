package player.errors

/**
 * A configuration problem error has been raised by the player
 *
 * @param message Exception message
 * @param throwable Exception throwable
 */
internal class PlayerConfigException(message: String, throwable: Throwable?) :
    OmniPlayerException(message, throwable)
