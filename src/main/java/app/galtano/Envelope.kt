/*
 * Immutable pairing of an integer type code with a string value.
 */
package app.galtano

data class Envelope(
    val type: Int,
    val value: String
)
