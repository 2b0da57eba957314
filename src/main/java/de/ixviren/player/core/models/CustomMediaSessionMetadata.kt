package de.ixviren.player.core.models

/**
 * CustomMediaSessionMetadata class used to normalized information to populate android custom media session metadata
 *
 * @property title used to populate title field in custom media session metadata
 * @property subTitle used to populate subTitle field in custom media session metadata
 * @property imageUrl used to populate imageUrl field in custom media session metadata
 * @property durationMillis used to populate durationMillis field in custom media session metadata
 */
data class CustomMediaSessionMetadata(
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val durationMillis: Long?
)
