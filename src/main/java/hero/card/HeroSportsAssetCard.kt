/*
 * Fills the slots of BaseHeroItemCard from a HeroSportsAssetUiModel to build a sports hero card:
 * tags in the title slot, an art logo or a text stack in the subtitle slot, a header image, a
 * dotted footer row and a Play button. The layoutConfig and cardState it receives are forwarded
 * unchanged to every widget here that accepts them. The model's two click lambdas go to the button
 * and to the whole card. A private sample model sits at the end of the file.
 */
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
import hero.model.FooterMetadata.BrandIconFooter
import hero.model.FooterMetadata.TextInfoFooter
import hero.widgets.ArtLogo
import hero.widgets.HeroHeader
import hero.widgets.HeroMainButton
import hero.widgets.HeroButtonType
import hero.widgets.RowDivider
import hero.widgets.RowWithDivider
import hero.widgets.HeroSubTitle
import hero.widgets.HeroTitle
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
    // Read once during composition so the footer can format the age rating from string resources.
    val context: Context = LocalContext.current

    BaseHeroItemCard(
        modifier = modifier,
        item = data,
        layoutConfig = layoutConfig,
        cardState = cardState,
        title = {
            if (data.shouldShowWithAdsTag) {
                // The with-ads and plus tags exclude each other, and with-ads wins when both flags
                // are true. The preview tag is checked on its own, so it can appear next to either
                // of them.
                WithAdsTag()
            } else if (data.shouldShowPlusTag) {
                PlusTag()
            }

            if (data.isPreview) {
                PreviewTag(color = data.vibrantColor)
            }
        },
        subtitle = {
            if (!data.artLogoUrl.isNullOrBlank()) {
                // The logo path is taken only for a non-blank URL, so a null, empty or whitespace
                // URL falls through to the text stack.
                ArtLogo(
                    imageUrl = data.artLogoUrl,
                    description = data.title,
                    // Shown in place of the art logo when it cannot be displayed
                    fallback = {
                        HeroTitle(modifier = Modifier, title = data.title, layoutConfig = layoutConfig, cardState = cardState)
                    },
                    layoutConfig = layoutConfig,
                    cardState = cardState
                )
            } else {
                // Puts a 4dp gap between the competition line and the title.
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    HeroSubTitle(
                        subTitle = data.competitionTitle,
                        layoutConfig = layoutConfig
                    )

                    HeroTitle(title = data.title, layoutConfig = layoutConfig, cardState = cardState)
                }
            }
        },
        imageContent = {
            HeroHeader(
                layoutConfig = layoutConfig,
                cardState = cardState,
                brandLogoUrl = data.brandLogoUrl
            )
        },
        footer = {
            RowWithDivider(
                divider = RowDivider.Dot,
                content = persistentListOf<(@Composable () -> Unit)?>(
                    data.brandLogoUrl?.let {
                        // A missing title becomes an empty string, so the brand icon footer still
                        // appears whenever brandLogoUrl is set.
                        val brandLogoTitle = data.brandLogoTitle ?: ""
                        BrandIconFooter(it, brandLogoTitle).content()
                    },
                    data.ageRating?.let {
                        // The rating is inserted into the format string, so the sample's 12 is
                        // passed as the argument.
                        TextInfoFooter(context.getString(R.string.age_rating_label, it)).content()
                    }
                )
            )
        },
        cta = {
            HeroMainButton(
                buttonType = HeroButtonType.Play,
                layoutConfig = layoutConfig,
                cardState = cardState,
                onClick = data.onPrimaryButtonClick
            )
        },
        onCardClick = data.onItemClick
    )
}

/**
 * Built positionally in constructor order, with fixed text, two colours and no-op click lambdas.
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
