package hero.card

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.hero.R
import de.ixviren.mobile.ui.widget.PreviewTag
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.WithAdsTag
import hero.BaseHeroItemCard
import hero.model.HeroSportsAssetUiModel
import hero.model.HeroFooterItem.BrandIconFooter
import hero.model.HeroFooterItem.TextInfoFooter
import hero.widgets.HeroArtLogo
import hero.widgets.HeroHeader
import hero.widgets.HeroMainButton
import hero.widgets.HeroButtonType
import hero.widgets.RowDivider
import hero.widgets.RowWithDividers
import hero.widgets.subTitle
import hero.widgets.title
import hero.CardState
import hero.DeviceType2
import kotlinx.collections.immutable.persistentListOf

@Composable
fun HeroSportsAssetCard(
    data: HeroSportsAssetUiModel,
    modifier: Modifier,
    layoutConfig: DeviceType2,
    cardState: CardState,
) {
    val context: Context = LocalContext.current

    BaseHeroItemCard(
        modifier = modifier,
        item = data,
        deviceType = layoutConfig,
        cardState = cardState,
        topBar = {
            if (data.shouldShowWithAdsTag) {
                // With-ads tag wins over the plus tag, so at most one of the two is ever shown;
                // the preview tag below is independent and can appear next to either.
                WithAdsTag()
            } else if (data.shouldShowPlusTag) {
                PlusTag()
            }

            if (data.isPreview) {
                PreviewTag(backgroundColor = data.vibrantColor)
            }
        },
        artwork = {
            if (!data.artLogoUrl.isNullOrBlank()) {
                // The art logo is used only when its URL is neither null nor blank; otherwise the
                // competition title and title are shown as text instead.
                HeroArtLogo(
                    imageUrl = data.artLogoUrl,
                    itemTitle = data.title,
                    // Shown in place of the art logo when it cannot be displayed
                    fallback = {
                        title(modifier = Modifier, title = data.title, deviceType = layoutConfig, cardState = cardState)
                    },
                    deviceType = layoutConfig,
                    cardState = cardState
                )
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    subTitle(
                        title = data.competitionTitle,
                        deviceType = layoutConfig
                    )

                    title(title = data.title, deviceType = layoutConfig, cardState = cardState)
                }
            }
        },
        header = {
            HeroHeader(
                deviceType = layoutConfig,
                cardState = cardState,
                imageUrl = data.brandLogoUrl
            )
        },
        footer = {
            RowWithDividers(
                rowDivider = RowDivider.DotDivider,
                items = persistentListOf<(@Composable () -> Unit)?>(
                    data.brandLogoUrl?.let {
                        // The brand footer entry exists only when a brand logo URL is present; a
                        // missing title becomes an empty string rather than dropping the entry.
                        val brandLogoTitle = data.brandLogoTitle ?: ""
                        BrandIconFooter(url = it, brandLogoTitle).content
                    },
                    data.ageRating?.let {
                        // The age rating is passed as the format argument of the label resource,
                        // so a rating of 12 is inserted into that label.
                        TextInfoFooter(context.getString(R.string.age_rating_label, it)).content
                    }
                )
            )
        },
        primaryButton = {
            HeroMainButton(
                type = HeroButtonType.Play,
                deviceType = layoutConfig,
                cardState = cardState,
                onClick = data.onPrimaryButtonClick
            )
        },
        secondaryButton = {},
        onContainerClick = data.onItemClick
    )
}

/**
 * Arguments are positional, so their order must match the HeroSportsAssetUiModel constructor
 * exactly.
 */
private val sampleData = HeroSportsAssetUiModel(
    "",
    "Kyren Wilson - Barry Hawkins with max 2 lines of text",
    Color(0xFF393BBE),
    Color(0xFF13157A),
    { "" },
    null,
    null,
    12,
    true,
    true,
    { },
    { },
    "Snooker: European Masters max. 1 line of",
    false,
    "",
)
