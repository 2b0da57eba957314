/*
 * Identifies one ad by its load, pod index, ad index and both ids.
 */
package ads4

data class AdPayload(
    val adLoad: AdLoad,
    val adPodIndex: Int,
    val adIndex: Int,
    val adId: String,
    val joynAdId: String,
)
