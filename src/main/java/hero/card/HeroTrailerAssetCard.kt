/*
 * Builds a hero card for a trailer asset by filling the slots of BaseHeroItemCard from one
 * HeroTrailerAssetUiModel. The title slot shows tags, the subtitle slot stacks the subtitle above
 * the title, and the image slot shows HeroHeader. The footer assembles up to three optional
 * metadata items in a dotted row, and the call-to-action is a play button. The same layoutConfig
 * and cardState go to the base card and most child widgets, and both click handlers come straight
 * from the model.
 */
package hero.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import de.ixviren.mobile.hero.R
import de.ixviren.mobile.ui.widget.PreviewTag
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.WithAdsTag
import hero.BaseHeroItemCard
import hero.CardState
import hero.DeviceType2
import hero.model.FooterMetadata
import hero.model.HeroTrailerAssetUiModel
import hero.widgets.HeroHeader
import hero.widgets.HeroButtonType
import hero.widgets.HeroMainButton
import hero.widgets.RowDivider
import hero.widgets.RowWithDivider
import hero.widgets.HeroSubTitle
import hero.widgets.HeroTitle
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Sample card data with placeholder content.
private val cardData = HeroTrailerAssetUiModel(
    assetId = "",
    title = "My Generation: Generation Cancellation!",

    vibrantColor = Color(0xFF98D900),
    darkVibrantColor = Color(0xFF608A00),

    backgroundImageUrl = {
        "https://media.istockphoto.com/id/1408897449/photo/adana-kebab-served-in-a-wooden-cutting-board-isolated-on-wooden-background-side-view.webp?b=1&s=170667a&w=0&k=20&c=tezKTrr3n4ii8k9dQcVM4Ni-N1zP4lc3BiVGh_ZLTkI="
    },

    brandLogoUrl = null,
    brandLogoTitle = null,

    ageRating = 18,
    shouldShowPlusTag = true,
    isPreview = true,

    onItemClick = {},
    onPrimaryButtonClick = {},

    shouldShowWithAdsTag = false,

    subtitle = "Generation cancellation! Döneration, kebabization",
    duration = 10,
)

@Composable
public fun HeroTrailerAssetCard(
    modifier: Modifier = Modifier,
    data: HeroTrailerAssetUiModel,
    layoutConfig: DeviceType2,
    cardState: CardState,
) {

    // Read once here so the footer can format localized strings for the age rating and duration.
    val context = LocalContext.current

    // The card click and the play button use separate handlers, onItemClick and
    // onPrimaryButtonClick.
    BaseHeroItemCard(
        modifier = modifier,

        item = data,
        layoutConfig = layoutConfig,
        cardState = cardState,

        title = {
            if(data.shouldShowWithAdsTag) {
                // The ads tag wins: when both flags are true, only WithAdsTag is shown, so PlusTag
                // appears only when shouldShowWithAdsTag is false.
                WithAdsTag()
            } else if(data.shouldShowPlusTag) {
                PlusTag()
            }

            if(data.isPreview) {
                // Checked separately from the tags above, so the preview tag can appear next to
                // either of them, tinted with the model's vibrant color.
                PreviewTag(color = data.vibrantColor)
            }
        },
        subtitle = {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                // The subtitle goes above the title, 4dp apart and centered horizontally.
                HeroSubTitle(modifier = Modifier, subTitle = data.subtitle, layoutConfig = layoutConfig)
                HeroTitle(modifier = Modifier, title = data.title, layoutConfig = layoutConfig, cardState = cardState)
            }
        },
        imageContent = {
            HeroHeader(layoutConfig, cardState, data.brandLogoUrl)
        },
        footer = {
            val icon = data.brandLogoUrl?.let { uri ->
                val description = data.brandLogoTitle ?: ""
                // A missing logo title gives an empty description, while a null logo URL leaves
                // the icon entry null.
                FooterMetadata.BrandIconFooter(uri, description)
            }?.content()

            val ageRating = data.ageRating?.let {
                // The rating is converted with toInt before formatting, so a rating of 18 fills
                // the label with 18; a null rating leaves this entry null.
                val ageRatingLabel = context.getString(R.string.age_rating_label, it.toInt())
                FooterMetadata.TextInfoFooter(ageRatingLabel, "-Trailer-Age-Rating")
            }?.content()

            val duration = data.duration?.let {
                // The duration is formatted as a Long into the minutes string, so 10 yields that
                // label with 10; a null duration leaves this entry null.
                val ageRatingLabel = context.getString(R.string.duration_in_minutes, it.toLong())
                FooterMetadata.TextInfoFooter(ageRatingLabel, "-Trailer-Duration")
            }?.content()

            RowWithDivider(
                divider = RowDivider.Dot,
                content = persistentListOf(icon, ageRating, duration),
            )
        },
        cta = {
            HeroMainButton(
                buttonType = HeroButtonType.Play,
                layoutConfig = layoutConfig,
                cardState = cardState,
                onClick = data.onPrimaryButtonClick,
            )
        },
        onCardClick = data.onItemClick,
    )
}
