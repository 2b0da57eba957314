package app.download

/**
 * One audio or subtitle track of an offline video that the user can pick.
 *
 * @property id The track's format id, used to select it.
 * @property label The name shown in the track sheet.
 * @property language The track's language code.
 * @property isSelected Whether the player plays this track now.
 */
data class TrackOption(
    val id: String,
    val label: String,
    val language: String,
    val isSelected: Boolean,
)
