package player.errors

/**
 * A concurrent stream exception has been raised by the player
 *
 *
 * @param message Exception message
 * @param throwable Exception throwable
 */
internal class ConcurrentStreamException(message: String, throwable: Throwable?) :
    OmniPlayerException(message, throwable)
