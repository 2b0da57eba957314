/*
 * Holds ad metadata in which the click-through URL, skip offset and icon may be null.
 */
package ads4

data class AdMetadata(
    val adId: String,
    val clickThroughUrl: String?,
    val isSkippable: Boolean,
    val skipOffset: SkipOffset?,
    val whyThisAdIcon: WhyThisAdIcon2?,
    val adVerifications: List<AdVerification2>,
)
