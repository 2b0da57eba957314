/*
 * Describes one TCF purpose's consent state and maps it to keys; stackId stays null in the map
 * when the purpose has no stack.
 */
package app.easytracker

data class EasyTrackerTcfPurpose(
    private val id: Int,
    val hasConsent: Boolean,
    private val legitimateInterest: Boolean,
    private val stackId: Int?
) {

    /**
     * Values are Any? because stackId may be null.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "id" to id,
            "consent" to hasConsent,
            "legitimateInterestConsent" to legitimateInterest,
            "stackId" to stackId,
        )
    }
}
