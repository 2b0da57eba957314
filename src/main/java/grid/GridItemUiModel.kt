package grid

import asset.PlayableTeaserCardUiModel
import asset.StandardAssetCardUiModel
import de.ixviren.foundation.ui.ComposableContent

/**
 * One cell of the grid (GridAssetUiModelMapper makes it, GridScreenUiModel draws its content): a
 * standard asset card, or a playable teaser card for playable assets and landscape lanes.
 */
sealed interface GridItemUiModel {
    val content: ComposableContent

    data class Standard(override val content: StandardAssetCardUiModel) : GridItemUiModel

    data class PlayableTeaser(override val content: PlayableTeaserCardUiModel) : GridItemUiModel
}
