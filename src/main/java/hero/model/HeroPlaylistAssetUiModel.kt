/*
 * Carries the data and click callbacks for a playlist hero card, and renders it by handing itself
 * to HeroPlaylistAssetCard. The background image URL is a function of CardState, so the image can
 * vary with the card's state.
 */
package hero.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import hero.CardState
import hero.DeviceType2
import hero.card.HeroPlaylistAssetCard

/**
 * A data class representing the UI state for a playlist asset card.
 */
data class HeroPlaylistAssetUiModel(
    private val assetId: String,
    val title: String,
    val vibrantColor: Color,
    override val darkVibrantColor: Color,
    override val backgroundImageUrl: (CardState) -> String,
    val shouldShowPlusTag: Boolean,
    val isPreview: Boolean,
    val brandLogoUrl: String?,
    private val brandLogoTitle: String?,
    val ageRating: Int?,
    val onItemClick: () -> Unit,
    val onPrimaryButtonClick: () -> Unit,
    val shouldShowWithAdsTag: Boolean,
): HeroAssetUiModel {

    @Composable
    override fun Content(
        modifier: Modifier,
        layoutConfig: DeviceType2,
        cardState: CardState
    ) {
        // The card receives the whole model and reads its fields and callbacks from it.
        HeroPlaylistAssetCard(this, modifier, layoutConfig, cardState)
    }
}
