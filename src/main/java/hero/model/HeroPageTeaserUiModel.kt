/*
 * Holds the display values and click callbacks for a page-teaser hero card, with no live or
 * channel fields, and draws the card by passing itself to HeroPageTeaserAssetCard. Its equality,
 * like any data class, includes the click lambdas.
 */
package hero.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import hero.CardState
import hero.DeviceType2
import hero.card.HeroPageTeaserAssetCard

/**
 * HeroPageTeaser asset hero card model.
 */
data class HeroPageTeaserUiModel(
    val assetId: String,
    override val backgroundImageUrl: (CardState) -> String,
    val vibrantColor: Color,
    override val darkVibrantColor: Color,
    val title: String,
    val shouldShowPlusTag: Boolean,
    val isPreview: Boolean,
    val brandLogoUrl: String?,
    val brandLogoTitle: String?,
    val ageRating: Int?,
    val onItemClick: () -> Unit,
    val onPrimaryButtonClick: () -> Unit,
    val artLogoUrl: String?
) : HeroAssetUiModel {

    @Composable
    override fun Content(modifier: Modifier, layoutConfig: DeviceType2, cardState: CardState) {
        // Hands over this model together with the caller's modifier, layout config and card state,
        // without changing any of them.
        HeroPageTeaserAssetCard(
            data = this,
            modifier = modifier,
            layoutConfig = layoutConfig,
            cardState = cardState
        )
    }
}
