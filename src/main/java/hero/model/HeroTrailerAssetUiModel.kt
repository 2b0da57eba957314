/*
 * Holds the data for one trailer hero card and draws it by passing itself, the device layout and
 * the card state to HeroTrailerAssetCard.
 */
package hero.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import hero.CardState
import hero.DeviceType
import hero.card.HeroTrailerAssetCard

data class HeroTrailerAssetUiModel(
    val assetId: String,
    val title: String,
    val vibrantColor: Color,
    override val darkVibrantColor: Color,
    override val backgroundImageUrl: (CardState) -> String,
    val brandLogoUrl: String?,
    val brandLogoTitle: String?,
    val ageRating: Int?,
    val shouldShowPlusTag: Boolean,
    val isPreview: Boolean,
    val onItemClick: () -> Unit,
    val onPrimaryButtonClick: () -> Unit,
    val shouldShowWithAdsTag: Boolean,
    val subtitle: String,
    val duration: Long?,
) : HeroAssetUiModel {
    @Composable
    override fun Content(
        modifier: Modifier,
        layoutConfig: DeviceType,
        cardState: CardState
    ) {
        // The whole model goes to the card, so each field above reaches the UI.
        HeroTrailerAssetCard(modifier, this, layoutConfig, cardState)
    }
}
