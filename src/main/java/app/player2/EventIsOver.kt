/*
 * Immutable pair of an optional event title and an optional background image URL.
 */
package app.player2

data class EventIsOver(
    val eventTitle: String?,
    val backgroundImageUrl: String?
)
