package player.errors

/**
 * A playback exception has been raised by the player
 *
 * @param message Exception message
 * @param throwable Exception throwable
 */
internal class PlaybackFailureException(message: String, throwable: Throwable?) :
    OmniPlayerException(message, throwable)
