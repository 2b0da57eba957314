/*
 * Renders a hero card for a live asset by filling the title, subtitle, image, footer and
 * call-to-action slots of BaseHeroItemCard from one HeroLiveAssetUiModel, passing the same
 * layoutConfig and cardState to each widget. The subtitle takes one of two paths: an art logo when
 * its URL is non-blank, or else a row of channel logo and title whose height depends on the device
 * type through applyLayoutModifier. Card clicks and play-button clicks go to the model's own
 * callbacks.
 */
package hero.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.widget.LiveTag
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.WithAdsTag
import hero.BaseHeroItemCard
import hero.CardState
import hero.DeviceType as LayoutConfig
import hero.model.HeroLiveAssetUiModel
import hero.widgets.HeroButtonType
import hero.widgets.HeroChannelLogo
import hero.widgets.HeroHeader
import hero.widgets.HeroMainButton
import hero.widgets.RowWithDivider
import hero.widgets.HeroTitle
import hero.widgets.ArtLogo
import hero.widgets.RowDivider
import hero.model.FooterMetadata
import kotlinx.collections.immutable.persistentListOf

/**
 * Sample model with both isLive and shouldShowPlusTag set, so the title slot would show the Plus
 * tag and the Live tag side by side.
 */
private val sampleData = HeroLiveAssetUiModel(
    assetId = "",
    title = "The Simpsons Title max 2 lines of text",
    ageRating = null,
    vibrantColor = Color(0xFFF0003C),
    darkVibrantColor = Color(0xFF900024),
    backgroundImageUrl = { "" },
    channelName = "channelone",
    channelLogoUrl = "https://images.example/brand/logo-white.png",
    brandLogoTitle = null,
    brandLogoUrl = null,
    shouldShowPlusTag = true,
    shouldShowWithAdsTag = false,
    isPreview = false,
    airTime = "16:30 - 17:00",
    artLogoUrl = "",
    isLive = true,
    onItemClick = {},
    onPrimaryButtonClick = {}
)

@Composable
fun HeroLiveAssetCard(
    data: HeroLiveAssetUiModel,
    modifier: Modifier,
    layoutConfig: LayoutConfig,
    cardState: CardState
) {
    BaseHeroItemCard(
        item = data,
        modifier = modifier,
        layoutConfig = layoutConfig,
        cardState = cardState,
        title = {
            when {
                // Only the first true branch runs, so the Plus tag wins when both flags are set,
                // and the WithAds tag shows only without Plus.
                data.shouldShowPlusTag -> PlusTag()
                data.shouldShowWithAdsTag -> WithAdsTag()
            }
            if (data.isLive) {
                // The Live tag is checked apart from the when above, so it can appear together
                // with either the Plus or the WithAds tag.
                LiveTag()
            }
        },
        subtitle = {
            when {
                // HeroTitle is handed over as the art logo's fallback content, so the title text
                // is still available on this path.
                !data.artLogoUrl.isNullOrBlank() -> ArtLogo(
                    imageUrl = data.artLogoUrl,
                    description = data.title,
                    fallback = {
                        HeroTitle(
                            modifier = Modifier,
                            title = data.title,
                            layoutConfig = layoutConfig,
                            cardState = cardState
                        )
                    },
                    layoutConfig=layoutConfig,
                    cardState=cardState
                )
                else -> Row(
                    modifier = Modifier.applyLayoutModifier(layoutConfig),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null logo URL or channel name is passed on as an empty string, because the
                    // widget takes non-null values.
                    HeroChannelLogo(
                        imageUrl = data.channelLogoUrl ?: "",
                        channelName = data.channelName.orEmpty(),
                        backgroundColor = data.vibrantColor,
                        layoutConfig = layoutConfig,
                        cardState = cardState
                    )

                    HeroTitle(title = data.title, layoutConfig = layoutConfig, cardState = cardState)
                }
            }
        },
        imageContent = {
            HeroHeader(
                layoutConfig,
                cardState,
                data.channelLogoUrl,
            )
        },
        footer = {
            RowWithDivider(
                divider = RowDivider.Dot,
                content = persistentListOf(
                    data.airTime?.let {
                        // The text footer is built only when airTime is non-null; otherwise let
                        // yields null as the list entry.
                        FooterMetadata.TextInfoFooter(
                            text = it,
                            testTagSuffix = "-Teaser-Airtime"
                        ).content()
                    }
                )
            )
        },
        cta = {
                HeroMainButton(
                HeroButtonType.Play,
                layoutConfig,
                cardState,
                data.onPrimaryButtonClick,
                )
        },
        onCardClick = data.onItemClick
    )
}

/**
 * Phone rows get a fixed 46dp height; tablet rows measure their content against a computed height
 * cap.
 */
private fun Modifier.applyLayoutModifier(layoutConfig: LayoutConfig): Modifier = when (layoutConfig) {
    LayoutConfig.Phone -> height(46.dp)
    LayoutConfig.Tablet -> layout { measurable, constraints ->
        // Caps the row height, never above 60dp.
        val maxFraction = constraints.maxWidth / 2
        // For example, with maxWidth 800 and maxHeight 400, the cap is 400 minus 60 = 340 px, then
        // it is cut to 60dp (120 px at density 2).
        val reservedForMargins = constraints.maxHeight * 0.15f
        val logoTargetMaxHeight = (maxFraction - reservedForMargins).toInt()
            .coerceAtMost(60.dp.roundToPx())

        // Only maxHeight is replaced, so the width bounds from the parent still apply to the row.
        val logoPlaceable = measurable.measure(constraints.copy(maxHeight = logoTargetMaxHeight))
        // The layout takes the measured size of the row and places it at the top-left corner.
        layout(logoPlaceable.width, logoPlaceable.height) {
            logoPlaceable.place(0, 0)
        }
    }
}
