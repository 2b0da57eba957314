/*
 * Renders a highlights asset as a hero card by filling the slots of BaseHeroItemCard from one
 * HeroHighlightsAssetUiModel: tags, a title and subtitle column, a header with the brand logo, a
 * metadata footer and a play button. The card click and the button click both come straight from
 * the model's callbacks. Footer entries are built only for fields that are set, so each absent
 * field puts a null into the list given to RowWithDivider. A private sample model is declared
 * below the composable.
 */
package hero.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.hero.R
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.PreviewTag
import de.ixviren.mobile.ui.widget.WithAdsTag
import hero.BaseHeroItemCard
import hero.CardState
import hero.DeviceType
import hero.widgets.HeroHeader
import hero.widgets.HeroTitle
import hero.widgets.HeroMainButton
import hero.widgets.HeroButtonType
import hero.widgets.HeroSubTitle
import hero.model.FooterMetadata
import hero.model.HeroHighlightsAssetUiModel
import hero.widgets.RowDivider
import hero.widgets.RowWithDivider
import kotlinx.collections.immutable.persistentListOf

@Composable
fun HeroHighlightsAssetCard(
    data: HeroHighlightsAssetUiModel,
    modifier: Modifier,
    layoutConfig: DeviceType,
    cardState: CardState,
) {
    // The context is read once during composition so that the footer lambdas can format string
    // resources with the age rating and duration values.
    val context = LocalContext.current
    BaseHeroItemCard(
        modifier,
        data,
        layoutConfig,
        cardState,
        title = {
            when {
                // The when runs only its first matching branch, so with both flags true (as in the
                // sample model) only WithAdsTag is shown and PlusTag is skipped.
                data.shouldShowWithAdsTag -> WithAdsTag()
                data.shouldShowPlusTag -> PlusTag()
            }

            if (data.isPreview) {
                // This check sits outside the when, so the preview tag can appear alongside either
                // of the other tags.
                PreviewTag(color = data.vibrantColor)
            }
        },
        subtitle = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Title and subtitle are stacked in one column with 4dp between them.
                HeroTitle(Modifier, data.title, layoutConfig, cardState)
                HeroSubTitle(Modifier, data.subtitle, layoutConfig)
            }
        },
        imageContent = {
            HeroHeader(layoutConfig, cardState, data.brandLogoUrl)
        },
        footer = {
            RowWithDivider(
                divider = RowDivider.Dot,
                content = persistentListOf(
                    data.brandLogoUrl?.let {
                        // The brand entry depends only on the logo URL; a missing brand title
                        // becomes an empty string instead of hiding the entry.
                        FooterMetadata.BrandIconFooter(
                            iconUrl = it,
                            title = data.brandLogoTitle.orEmpty(),
                        ).content()
                    },
                    data.ageRating?.let {
                        // An age rating of 18 is passed as the format argument of
                        // age_rating_label; a null rating leaves a null entry in the list.
                        FooterMetadata.TextInfoFooter(
                            text = context.getString(
                                R.string.age_rating_label,
                                it
                            ),
                            testTagSuffix = "-Highlights-Age-Rating"
                        ).content()
                    },
                    data.duration?.let {
                        // The duration, such as 10, fills duration_in_minutes the same way.
                        FooterMetadata.TextInfoFooter(
                            text = context.getString(
                                R.string.duration_in_minutes,
                                it
                            ),
                            testTagSuffix = "-Highlights-Duration"
                        ).content()
                    },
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
        onCardClick = data.onItemClick,
    )
}

/**
 * Sample values: with brandLogoUrl null, the footer gets only the age and duration entries.
 */
@Suppress("PrivatePropertyName")
private val previewData = HeroHighlightsAssetUiModel(
    assetId = "",
    title = "My Generation: Generation Cancellation!",
    vibrantColor = Color(0xFF98D900),
    darkVibrantColor = Color(0xFF608A00),
    backgroundImageUrl = { "https://media.istockphoto.com/id/1408897449/photo/adana-kebab-served-in-a-wooden-cutting-board-isolated-on-wooden-background-side-view.webp?b=1&s=170667a&w=0&k=20&c=tezKTrr3n4ii8k9dQcVM4Ni-N1zP4lc3BiVGh_ZLTkI=" },
    shouldShowPlusTag = true,
    shouldShowWithAdsTag = true,
    subtitle = "Generation cancellation! D\u00f6neration, kebabization",
    ageRating = 18,
    duration = 10,
    onPrimaryButtonClick = {},
    onItemClick = {},
    isPreview = false,
    brandLogoUrl = null,
    brandLogoTitle = null,
)
