package com.velririx.vvsplayer.player_api

import androidx.annotation.Keep

/**
 * Told the entitlement token (a JWT) the stream was granted with, and for which content.
 */
@Keep
interface EntitlementListener {
    fun onEntitlementReceived(entitlementJwt: String, correspondingContentId: String)
}
