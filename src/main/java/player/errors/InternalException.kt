package player.errors

/**
 * An internal exception has been raised by the player
 *
 *
 * @param message Exception message
 * @param throwable Exception throwable
 */
internal class InternalException(message: String, throwable: Throwable?) :
    OmniPlayerException(message, throwable)
