/*
 * Custom purpose consent that exposes its private id and consent flag only through a two-entry map
 * keyed "id" and "consent".
 */
package app.easytracker

data class EasyTrackerCustomPurpose(
    private val id: String,
    private val hasConsent: Boolean,
) {
    fun toMap(): Map<String, Any> {
        return mapOf(
            "id" to id,
            "consent" to hasConsent,
        )
    }
}
