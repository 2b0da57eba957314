package editorial

import app.catalog2.PageTeaser
import catalog.getPrimary
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource2
import text.UiText

class CollectionBlockItemMapper {
    /**
     * The card id is the teaser id, and it later serves as the list key. onClick is passed through
     * unchanged.
     */
    fun toCard(
        pageTeaser: PageTeaser,
        onClick: () -> Unit,
    ): CollectionCardUiModel =
        CollectionCardUiModel(
            id = pageTeaser.id,
            image = MediaSource2.create(pageTeaser.images.getPrimary(), ImageSpec.Primary503),
            title = UiText.fromString(pageTeaser.title),
            onClick = onClick,
        )
}
