/*
 * User identity for analytics, with a required id and optional email and type.
 */
package npaw.analytics

data class NpawUserContext(
    val userId: String,
    val userEmail: String?,
    val userType: String?,
)
