/*
 * Builds the hero card for a single detail asset by filling the title, subtitle, image, footer and
 * call-to-action slots of BaseHeroItemCard from one HeroDetailsAssetUiModel. The same layoutConfig
 * and cardState are passed to every slot widget, so all parts of the card follow one device layout
 * and state. Click handling comes from the model: onItemClick for the whole card and
 * onPrimaryButtonClick for the play button.
 */
package hero.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import de.ixviren.mobile.hero.R

import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.PreviewTag
import de.ixviren.mobile.ui.widget.WithAdsTag

import hero.BaseHeroItemCard
import hero.CardState
import hero.DeviceType

import hero.model.FooterMetadata
import hero.model.HeroDetailsAssetUiModel

import hero.widgets.HeroButtonType
import hero.widgets.HeroHeader
import hero.widgets.HeroMainButton
import hero.widgets.RowDivider
import hero.widgets.RowWithDivider
import hero.widgets.ArtLogo
import hero.widgets.HeroTitle

import kotlinx.collections.immutable.persistentListOf

@Composable
fun HeroDetailsAssetCard(
    data: HeroDetailsAssetUiModel,
    modifier: Modifier,
    layoutConfig: DeviceType,
    cardState: CardState
) {
    // The context is read once, at the top level of the composable, and is used only by the footer
    // to format the age-rating label from a string resource.
    val context = LocalContext.current
    BaseHeroItemCard(
        modifier = modifier,
        item = data,
        layoutConfig = layoutConfig,
        cardState = cardState,
        title = {
            with(data) {
                // The ads tag takes precedence: when both flags are true, only WithAdsTag is
                // shown, and PlusTag appears only when the ads flag is false.
                if (shouldShowWithAdsTag) {
                    WithAdsTag()
                } else if (shouldShowPlusTag) {
                    PlusTag()
                }
                // The preview tag is checked on its own, so it can appear next to either tag or
                // with no tag.
                if (isPreview) {
                    PreviewTag(
                        color = data.vibrantColor,
                    )
                }
            }
        },
        subtitle = {
            ArtLogo(
                imageUrl = data.artLogoUrl,
                description = data.title,
                fallback = {
                    HeroTitle(
                        Modifier,
                        title = data.title,
                        layoutConfig = layoutConfig,
                        cardState = cardState
                    )
                },
                layoutConfig = layoutConfig,
                cardState = cardState
            )
        },
        imageContent = {
            HeroHeader(
                layoutConfig = layoutConfig,
                cardState = cardState,
                brandLogoUrl = data.brandLogoUrl
            )
        },
        footer = {
            val brandLogo = data.brandLogoUrl?.let {
                // This entry exists only when brandLogoUrl is non-null; a missing brandLogoTitle
                // becomes an empty title instead of skipping the icon.
                FooterMetadata.BrandIconFooter(
                    iconUrl = it,
                    title = data.brandLogoTitle.orEmpty()
                ).content()
            }

            val ageRating = data.ageRating?.let { ageRating ->
                val value = context.getString(R.string.age_rating_label, ageRating)
                // The rating is passed as the format argument of age_rating_label; a null
                // ageRating leaves this entry null, and the row keeps the brand entry before the
                // age entry.
                FooterMetadata.TextInfoFooter(text = value).content()
            }

            RowWithDivider(
                divider = RowDivider.Dot,
                content = persistentListOf(
                    brandLogo,
                    ageRating
                )
            )
        },
        cta = {
            HeroMainButton(
                HeroButtonType.Play,
                layoutConfig,
                cardState,
                data.onPrimaryButtonClick
            )
        },
        onCardClick = data.onItemClick,
    )
}

// Sample data for previews.
private val previewData = HeroDetailsAssetUiModel(
    "",
    "Joko und Klaas gegen ProSieben",
    Color(0xFF284D9C),
    Color(0xFF182E5D),
    { "" },
    true,
    true,
    "",
    "ProSieben",
    12,
    { },
    { },
    false,
    null
)
