/*
 * Describes an unfilled ad; only the two ad ids are required.
 */
package ads4

data class AdUnfilledPayload(
    val adLoad: AdLoad?,
    val adPodIndex: Int?,
    val adIndex: Int?,
    val adId: String,
    val platformAdId: String,
    val adError: AdError?
)
