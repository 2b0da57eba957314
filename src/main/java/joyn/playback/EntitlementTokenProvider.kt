/*
 * Declares the source of entitlement tokens for a media item.
 */
package joyn.playback

import media.playback.payload.MediaInfo2

interface EntitlementTokenProvider {
    suspend fun fetchEntitlementToken(mediaInfo: MediaInfo2): TokenResult<String>
}
