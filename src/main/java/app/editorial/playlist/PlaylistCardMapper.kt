package app.editorial.playlist

import app.catalog2.Playlist
import app.catalog2.getPrimary
import c2.o1_2
import de.ixviren.mobile.ui.widget.AgeRatingTag
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource2
import text.UiText

class PlaylistCardMapper {
  /**
   * The cover comes only from the primary images and the theme colour from the primary colour.
   * onClick is passed through unchanged.
   */
  fun map(
    playlist: Playlist,
    onClick: () -> Unit,
  ) = PlaylistCardUiModel(
    id = playlist.id,
    cover = MediaSource2.from(
      images = playlist.images.getPrimary(),
      imageSpec = ImageSpec.Playlist,
    ),
    fskRating = AgeRatingTag.from(fskCode = playlist.ageRating.code),
    singleText = UiText.from(value = playlist.title),
    themeColor = o1_2.b(playlist.colors.primary),
    onClick = onClick,
  )
}
