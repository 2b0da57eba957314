/*
 * Builds a genre card from a catalog item. It keeps the item's id, wraps its title as UiText, and
 * asks for its primary image with the Primary503 profile. The click callback is passed through
 * unchanged.
 */
package editorial.block.genre

import app.catalog2.GenreItem
import text.UiText
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage

class GenreCardFactory {
    fun create(
        genreItem: GenreItem,
        onClick: () -> Unit,
    ): GenreItemCardUiModel =
        GenreItemCardUiModel(
            id = genreItem.id,
            backgroundImage =
                AvatarImage.urlWithProfile(
                    url = genreItem.image.primary,
                    profile = ImageSpec.Primary503,
                ),
            title = UiText.fromString(genreItem.title),
            onItemClick = onClick,
        )
}
