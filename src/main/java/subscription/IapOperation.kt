/*
 * Names the in-app purchase steps, each with a readable label that is written into error metadata.
 */
package subscription

enum class IapOperation(val label: String) {

    PREPARE("Prepare"),
    PURCHASE("Purchase"),
    PENDING_PURCHASES("Pending purchases"),
    UNSPECIFIED("Unspecified")
}
