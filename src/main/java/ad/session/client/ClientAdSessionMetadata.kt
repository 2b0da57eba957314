/*
 * Gathers the pieces of ad session metadata that ClientAdSessionFactory assembles into one data
 * class, so equality, copy and toString come from its eight read-only properties.
 */
package ad.session.client

import ads4.AdClientMetadata
import ads4.AdContentMetadata
import ads4.AdContextMetadata
import ads4.AdSessionResource
import ads4.AdTestMetadata
import ads4.AdUserMetadata
import ads4.PlayerAdSessionMetadata

data class ClientAdSessionMetadata(
    val adSessionResource: AdSessionResource,
    val contentMetadata: AdContentMetadata,
    val contextMetadata: AdContextMetadata,
    val userMetadata: AdUserMetadata,
    val clientMetadata: AdClientMetadata,
    val playerMetadata: PlayerAdSessionMetadata,
    val sessionMetadata: SessionMetadata,
    val testMetadata: AdTestMetadata
)
