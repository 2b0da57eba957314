package hero.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import de.ixviren.mobile.hero.R
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.PreviewTag
import de.ixviren.mobile.ui.widget.WithAdsTag
import graphics.ColorCodec
import hero.BaseHeroItemCard
import hero.CardState
import hero.DeviceType2
import hero.model.FooterMetadata
import hero.model.HeroPlaylistAssetUiModel
import hero.widgets.HeroButtonType
import hero.widgets.HeroHeader
import hero.widgets.HeroMainButton
import hero.widgets.RowDivider
import hero.widgets.RowWithDividers
import hero.widgets.Titles
import kotlinx.collections.immutable.persistentListOf

/**
 * Card layout for a playlist asset within a Hero lane.
 */
@Composable
fun HeroPlaylistAssetCard(
    data: HeroPlaylistAssetUiModel,
    modifier: Modifier,
    layoutConfig: DeviceType2,
    cardState: CardState,
) {
    // Read during composition because the metadata lambda needs a Context for getString.
    val context = LocalContext.current

    // onCardClick does nothing here. Only the footer click and the primary button run data
    // callbacks.
    BaseHeroItemCard(
        modifier = modifier,
        data = data,
        deviceType = layoutConfig,
        cardState = cardState,
        onCardClick = {},
        onFooterClick = data.onItemClick,
        topContent = {
            when {
                // The two branches exclude each other: when both flags are true only WithAdsTag
                // shows.
                data.shouldShowWithAdsTag -> WithAdsTag()
                data.shouldShowPlusTag -> PlusTag()
            }

            when {
                // Checked apart from the tags above, so PreviewTag can appear together with either
                // one.
                data.isPreview -> PreviewTag(color = data.vibrantColor)
            }
        },
        titleContent = {
            Titles(
                modifier = Modifier,
                title = data.title,
                deviceType = layoutConfig,
                cardState = cardState,
            )
        },
        headerContent = {
            HeroHeader(
                deviceType = layoutConfig,
                cardState = cardState,
                brandLogoUrl = data.brandLogoUrl,
            )
        },
        metadataContent = {
            RowWithDividers(
                items = persistentListOf(
                    data.ageRating?.let { rating ->
                        FooterMetadata.TextInfoFooter(context.getString(R.string.age_rating_label, rating)).content
                    },
                ),
                divider = RowDivider.DotDivider,
            )
        },
        ctaContent = {
            HeroMainButton(
                type = HeroButtonType.Play,
                deviceType = layoutConfig,
                cardState = cardState,
                onClick = data.onPrimaryButtonClick,
            )
        }
    )
}

/**
 * With shouldShowPlusTag and isPreview true and shouldShowWithAdsTag false, this renders PlusTag
 * plus PreviewTag. ageRating 12 gives a single age-rating footer entry.
 */
private val sampleData = HeroPlaylistAssetUiModel(
    assetId = "",
    title = "Frühstücksfernsehen in Kürze with max 2 lines of copy",
    vibrantColor = ColorCodec.parseColor(0xff2494e4),
    darkVibrantColor = ColorCodec.parseColor(0xff155888),
    backgroundImageUrl = { _ -> "" },
    shouldShowPlusTag = true,
    isPreview = true,
    brandLogoUrl = null,
    brandLogoTitle = null,
    ageRating = 12,
    onItemClick = { },
    onPrimaryButtonClick = { },
    shouldShowWithAdsTag = false,
    description = null,
)
