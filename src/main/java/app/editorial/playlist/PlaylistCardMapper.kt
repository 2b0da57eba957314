package app.editorial.playlist

import app.catalog2.Playlist
import androidx.compose.ui.graphics.Color
import de.ixviren.mobile.ui.widget.AgeRatingTag
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage
import text.UiText

class PlaylistCardMapper {
  /**
   * The cover comes only from the primary image and the card colour from the dark vibrant colour.
   * onClick is passed through unchanged.
   */
  fun map(
    playlist: Playlist,
    onClick: () -> Unit,
  ) = PlaylistCardUiModel(
    id = playlist.id,
    image = AvatarImage.urlWithProfile(
      url = playlist.images.primary,
      profile = ImageSpec.Playlist,
    ),
    fsk = AgeRatingTag.fromMinAge(playlist.ageRating.minAge),
    title = UiText.from(value = playlist.title),
    vibrantColor = Color(playlist.colors.dark.value),
    onClick = onClick,
  )
}
