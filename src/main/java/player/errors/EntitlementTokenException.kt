package player.errors

/**
 * An entitlement token exception has been raised by the player
 *
 *
 * @param message Exception message
 * @param throwable Exception throwable
 */
internal class EntitlementTokenException(message: String, throwable: Throwable?) :
    OmniPlayerException(message, throwable)
