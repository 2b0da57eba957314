/*
 * Builds a ClientAdSessionMetadata from an ad session resource, the session's metadata and the
 * player's playback metadata, copying most parts straight across and building two nested objects.
 */
package ad.session.client

import ads4.AdPlaybackMetadata
import ads4.AdSessionMetadata
import ads4.AdSessionResource
import ads4.PlayerAdSessionMetadata

class ClientAdSessionFactory {
    fun create(
        adSessionResource: AdSessionResource,
        adSessionMetadata: AdSessionMetadata,
        playerMetadata: AdPlaybackMetadata
    ): ClientAdSessionMetadata {
        return ClientAdSessionMetadata(
            adSessionResource = adSessionResource,
            contentMetadata = adSessionMetadata.contentMetadata,
            contextMetadata = adSessionMetadata.contextMetadata,
            sessionMetadata = SessionMetadata(
                entitlementToken = adSessionResource.entitlementToken
            ),
            userMetadata = adSessionMetadata.userMetadata,
            clientMetadata = adSessionMetadata.clientMetadata,
            playerMetadata = PlayerAdSessionMetadata(playerMetadata, adSessionMetadata.openMeasurementMetadata),
            testMetadata = adSessionMetadata.testMetadata
        )
    }
}
