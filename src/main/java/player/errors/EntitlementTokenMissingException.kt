/*
 * Non-fatal report built for ENTITLEMENT_TOKEN_MISSING player errors, tagged OmniPlayer.
 */
package player.errors

class EntitlementTokenMissingException(message: String, throwable: Throwable?) :
    OmniPlayerException(message, throwable)
