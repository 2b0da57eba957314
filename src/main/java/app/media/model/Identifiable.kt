/*
 * Sealed interface for items with a nullable id; each Identifiable is also an AdError.
 */
package app.media.model

sealed interface Identifiable : AdError {

    val id: String?
}
