/*
 * Holds the data and click callbacks for a details-style hero card. It renders by passing itself
 * to the aliased DetailsAssetCard composable, along with the layout and card state.
 */
package hero.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import hero.CardState
import hero.DeviceType
import hero.card.HeroDetailsAssetCard as DetailsAssetCard

data class HeroDetailsAssetUiModel(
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
    val artLogoUrl : String?
) : HeroAssetUiModel {
    @Composable
    override fun Content(modifier: Modifier, layoutConfig: DeviceType, cardState: CardState) {
        DetailsAssetCard(this, modifier, layoutConfig, cardState)
    }

}
