package player.errors

/**
 * A source fetcher exception has been raised by the player
 *
 *
 * @param message Exception message
 * @param throwable Exception throwable
 */
internal class PrivoTixException(message: String, throwable: Throwable?) :
    OmniPlayerException(message, throwable)
