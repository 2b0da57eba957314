/*
 * Identifies one ad by pod and ad index within its AdLoad; isMuted and volume are private and not
 * readable outside.
 */
package ads4

data class AdQuartilePayload(
    val adLoad: AdLoad,
    val adPodIndex: Double,
    val adIndex: Double,
    val adId: String,
    val platformAdId: String,
    val assetUri: String?,
    val bundle: String?,
    val descriptionUrl: String?,
    val duration: Double?,
    private val isMuted: Boolean?,
    val limitAdTrackingEnabled: Boolean?,
    val position: Double?,
    private val volume: Double?
)
