package player.errors

/**
 * A DRM exception has been raised by the player
 *
 *
 * @param message Exception message
 * @param throwable Exception throwable
 */
internal class DrmException(message: String, throwable: Throwable?) :
    OmniPlayerException(message, throwable)
