/*
 * Holds the display values and click callbacks for a live-asset hero card, and draws the card by
 * handing the whole model to HeroLiveAssetCard. As a data class, its equality covers every
 * constructor value, including the two click lambdas, so a model built with new lambda instances
 * differs from an otherwise identical one.
 */
package hero.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import hero.CardState
import hero.DeviceType2
import hero.card.HeroLiveAssetCard

/**
 * Live asset hero card model.
 */
data class HeroLiveAssetUiModel(
    val assetId: String,
    val title: String,
    val vibrantColor: Color,
    override val darkVibrantColor: Color,
    override val backgroundImageUrl: (CardState) -> String,
    val shouldShowPlusTag: Boolean,
    val isPreview: Boolean,
    val brandLogoUrl: String?,
    val brandLogoTitle: String?,
    val ageRating: Int?,
    val onItemClick: () -> Unit,
    val onPrimaryButtonClick: () -> Unit,
    val shouldShowWithAdsTag: Boolean,
    val isLive: Boolean,
    val channelName: String?,
    val channelLogoUrl: String?,
    val airTime: String?,
    val artLogoUrl: String?
) : HeroAssetUiModel {

    @Composable
    override fun Content(modifier: Modifier, layoutConfig: DeviceType2, cardState: CardState) {
        // Passes this model as data, so the card gets the live flag, channel, air time, tags and
        // callbacks in one object, while modifier, layout and card state pass through unchanged.
        HeroLiveAssetCard(
            data = this,
            modifier = modifier,
            layoutConfig = layoutConfig,
            cardState = cardState
        )
    }
}
