/*
 * Entitlement result whose fields all default to null, so isEntitled can be unknown rather than
 * false.
 */
package app.model2

data class EntitlementInfo(
    val contentId: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val isEntitled: Boolean? = null,
)
