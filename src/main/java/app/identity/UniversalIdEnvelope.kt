/*
 * Holds one universal id envelope: its numeric type and its string value.
 */
package app.identity

data class UniversalIdEnvelope(
    val type: Int,
    val value: String,
)
