/*
 * Gathers the inputs needed to load one ad source, none of them nullable.
 */
package ads4

data class LoadAdSourcePayload(
    val adIndex: Int,
    val adLoad: AdLoad,
    val adPodIndex: Int,
    val joynAdId: String,
    val adMetadata: AdMetadata,
    val mediaFile: MediaFile,
    val startTime: Double,
    val vastMetadata: VastMetadata,
)
