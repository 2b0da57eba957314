package editorial.block.genre

import app.catalog2.GenreItem
import app.catalog2.primary
import text.UiText
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource2

class GenreCardFactory {
    /**
     * The card id is the genre id, the image is the genre's primary image at Primary503, and the
     * title is shown as given.
     */
    fun create(
        genreItem: GenreItem,
        onClick: () -> Unit,
    ): GenreItemCardUiModel =
        GenreItemCardUiModel(
            id = genreItem.id,
            image =
                MediaSource2.fromUrl(
                    imageUrl = genreItem.image.primary,
                    imageSpec = ImageSpec.Primary503,
                ),
            title = UiText.fromString(genreItem.title),
            onClick = onClick,
        )
}
