/*
 * Pairs an ad load with the index of its ad pod.
 */
package ads4

data class AdBreakPayload(
    val adLoad: AdLoad,
    val adPodIndex: Int
)
