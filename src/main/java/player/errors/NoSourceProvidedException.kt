package player.errors

/**
 * A no-source-provided exception has been raised by the player
 *
 *
 * @param message Exception message
 * @param throwable Exception throwable
 */
internal class NoSourceProvidedException(message: String, throwable: Throwable?) :
    OmniPlayerException(message, throwable)
