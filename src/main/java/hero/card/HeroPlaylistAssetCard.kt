/*
 * Renders a playlist asset in a Hero lane by filling the slots of the shared base hero card from
 * one UI model. The tags, title, brand header, age rating footer and Play button are each built in
 * their own slot lambda. Card clicks and button clicks go to the model's two callbacks. The
 * Android context is read once during composition so the footer can format its string resource.
 */
package hero.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import de.ixviren.mobile.hero.R
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.PreviewTag
import de.ixviren.mobile.ui.widget.WithAdsTag
import androidx.compose.ui.graphics.Color
import hero.BaseHeroItemCard
import hero.CardState
import hero.DeviceType2
import hero.model.FooterMetadata
import hero.model.HeroPlaylistAssetUiModel
import hero.widgets.HeroButtonType
import hero.widgets.HeroHeader
import hero.widgets.HeroMainButton
import hero.widgets.RowDivider
import hero.widgets.RowWithDivider
import hero.widgets.HeroTitle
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
    val context = LocalContext.current

    // The footer list always holds one entry. With no age rating that entry is null, and otherwise
    // it is the age rating label formatted with the rating, for example 12.
    BaseHeroItemCard(
        modifier = modifier,
        item = data,
        layoutConfig = layoutConfig,
        cardState = cardState,
        onCardClick = data.onItemClick,
        title = {
            when {
                // The first true branch wins, so the with-ads tag replaces the plus tag when both
                // flags are set.
                data.shouldShowWithAdsTag -> WithAdsTag()
                data.shouldShowPlusTag -> PlusTag()
            }

            when {
                // Preview is checked in its own when, so its tag can appear next to either the
                // with-ads tag or the plus tag.
                data.isPreview -> PreviewTag(color = data.vibrantColor)
            }
        },
        subtitle = {
            HeroTitle(
                modifier = Modifier,
                title = data.title,
                layoutConfig = layoutConfig,
                cardState = cardState,
            )
        },
        imageContent = {
            HeroHeader(
                layoutConfig = layoutConfig,
                cardState = cardState,
                brandLogoUrl = data.brandLogoUrl,
            )
        },
        footer = {
            RowWithDivider(
                content = persistentListOf(
                    data.ageRating?.let { rating ->
                        FooterMetadata.TextInfoFooter(context.getString(R.string.age_rating_label, rating)).content()
                    },
                ),
                divider = RowDivider.Dot,
            )
        },
        cta = {
            HeroMainButton(
                buttonType = HeroButtonType.Play,
                layoutConfig = layoutConfig,
                cardState = cardState,
                onClick = data.onPrimaryButtonClick,
            )
        }
    )
}

/**
 * With these values the title slot shows the plus tag, because the with-ads flag is false, and
 * also the preview tag. The footer formats age rating 12.
 */
private val sampleData = HeroPlaylistAssetUiModel(
    assetId = "",
    title = "Frühstücksfernsehen in Kürze with max 2 lines of copy",
    vibrantColor = Color(0xff2494e4),
    darkVibrantColor = Color(0xff155888),
    backgroundImageUrl = { _ -> "" },
    shouldShowPlusTag = true,
    isPreview = true,
    brandLogoUrl = null,
    brandLogoTitle = null,
    ageRating = 12,
    onItemClick = { },
    onPrimaryButtonClick = { },
    shouldShowWithAdsTag = false,
)
