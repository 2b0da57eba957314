/*
 * Declares the callback that receives each newly accepted entitlement token.
 */
package joyn.playback

interface EntitlementTokenUpdater {
    fun updateToken(token: String)
}
