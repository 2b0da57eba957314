/*
 * Holds a consent's TCF and custom purposes and turns them into a map of two lists for export.
 */
package app.easytracker

data class EasyTrackerPurposes(val tcf: List<EasyTrackerTcfPurpose>, val custom: List<CustomPurpose>) {

    fun toMap(): Map<String, Any> {
        // When both lists are empty the result has no keys at all, not two empty lists.
        return if (tcf.isEmpty() && custom.isEmpty()) {
            emptyMap()
        } else {
            val purposes = this.tcf.map { it.toMap() }
            val custom = this.custom.map { it.toMap() }
            mapOf("purposes" to purposes, "customPurposes" to custom)
        }
    }

    companion object Purposes
}
