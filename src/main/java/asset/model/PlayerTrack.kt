/*
 * Describes one selectable track by id and display label, with a nullable language.
 */
package asset.model

data class PlayerTrack(
    val id: String,
    val label: String,
    val language: String?,
)
