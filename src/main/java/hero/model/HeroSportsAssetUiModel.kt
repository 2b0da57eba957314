/*
 * Carries the data for a sports hero card, adding a competition title and an art logo URL, and
 * renders it by passing itself to HeroSportsAssetCard.
 */
package hero.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import hero.CardState
import hero.DeviceType2
import hero.card.HeroSportsAssetCard

/**
 * As a data class, its equality includes the lambda fields, which compare by identity, so models
 * built with new callbacks are unequal.
 */
data class HeroSportsAssetUiModel(
    private val assetId: String,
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
    val competitionTitle: String,
    val shouldShowWithAdsTag: Boolean,
    val artLogoUrl: String?,
): HeroAssetUiModel{

    @Composable
    override fun Content(
        modifier: Modifier,
        layoutConfig: DeviceType2,
        cardState: CardState
    ) {
        HeroSportsAssetCard(this, modifier, layoutConfig, cardState)
    }
}
