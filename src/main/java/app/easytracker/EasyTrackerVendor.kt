/*
 * Describes one vendor's consent and legitimate-interest state and flattens it into a map with
 * five fixed keys.
 */
package app.easytracker

data class EasyTrackerVendor(
    val id: String,
    val name: String,
    val consent: Boolean,
    val legitimateInterestConsent: Boolean,
    val type: String
) {
    fun toMap(): Map<String, Any> {
        return mapOf(
            "id" to id,
            "name" to name,
            "type" to type,
            "consent" to consent,
            "legitimateInterestConsent" to legitimateInterestConsent,
        )
    }
}
