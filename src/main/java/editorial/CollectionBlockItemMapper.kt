/*
 * Converts a catalog page teaser into a collection card model. It pairs the teaser's id, its
 * primary image at the Primary503 spec, and its title with a click handler supplied by the caller.
 */
package editorial

import app.catalog2.PageTeaser
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage
import text.UiText

class CollectionBlockItemMapper {
    fun toCard(
        pageTeaser: PageTeaser,
        onClick: () -> Unit,
    ): CollectionCardUiModel =
        CollectionCardUiModel(
            id = pageTeaser.id,
            backgroundImage = AvatarImage.urlWithProfile(pageTeaser.images.primary, ImageSpec.Primary503),
            title = UiText.fromString(pageTeaser.title),
            onItemClick = onClick,
        )
}
