/*
 * Bundles optional ad details into one immutable value; since every field is nullable with a null
 * default, callers set only the fields they know, by name.
 */
package ads4

data class AdInfoPayload(
    val adLoad: AdLoad? = null,
    val adPodIndex: Int? = null,
    val adError: AdError? = null,

    val adIndex: Int? = null,
    val adId: String? = null,
    val joynAdId: String? = null,
    val mimeType: String? = null,
    val assetUri: String? = null,

    val bundle: String? = null,
    val descriptionUrl: String? = null,
    val limitAdTrackingEnabled: Boolean? = null,
    val startTime: Double? = null,

    val mediaFile: MediaFile? = null,
    val adMetadata: AdMetadata? = null,

    val adPlaybackPosition: Long? = null,
)
