package app.solretra

import androidx.compose.ui.graphics.Color
import app.browse2.Teaser
import de.ixviren.mobile.ui.widget.AvatarImage
import text.UiText

/**
 * Makes the big teaser lane's card (SolreTraLaneLoader): the page teaser's title, description and
 * landscape image (primary if none), its light and dark colours, its link text on the button;
 * [onActionClick] gets the card's position.
 */
class LaneMapper {
    fun mapLane(teaser: Teaser, onActionClick: (Int) -> Unit): SolreTraLaneItemUiModel = with(teaser.pageTeaser) {
        SolreTraLaneItemUiModel(
            title = UiText.of(title),
            description = UiText.of(description.orEmpty()),
            image = AvatarImage.url(images.heroLandscape ?: images.primary.orEmpty()),
            lightAccentColor = Color(colors.light.value),
            darkAccentColor = Color(colors.dark.value),
            actionLabel = UiText.of(pathText),
            onActionClick = onActionClick,
        )
    }
}
