/*
 * Renders a hero teaser card for one page teaser model by filling the slots of BaseHeroItemCard.
 * The title slot shows optional plus and preview tags. The subtitle shows the art logo, or falls
 * back to a text title. The footer is a dot-separated row with a brand logo and an age rating. The
 * call-to-action button depends on device type and card state. The card click and every button
 * click go to the model's onItemClick.
 */
package hero.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import de.ixviren.mobile.hero.R
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.PreviewTag
import hero.BaseHeroItemCard
import hero.CardState
import hero.DeviceType2
import hero.model.FooterMetadata
import hero.model.HeroPageTeaserUiModel
import hero.widgets.HeroButtonType
import hero.widgets.HeroInfoButton
import hero.widgets.HeroMainButton
import hero.widgets.RowDivider
import hero.widgets.RowWithDivider
import hero.widgets.HeroTitle
import hero.widgets.ArtLogo
import kotlinx.collections.immutable.persistentListOf

private val previewData = HeroPageTeaserUiModel(
    assetId = "",
    backgroundImageUrl = { "https://img.example/cms/var/assets/Content/Shared/Live-TV/generic/generic-teaser-tuesday/heroportrait-LiveTV.jpg/profile:nextgen-iosphone-herolandscape-716x" },
    vibrantColor = Color(0xFFF0003C),
    darkVibrantColor = Color(0xFF900024),
    title = "The Simpsons Title max 2 lines of text",
    shouldShowPlusTag = true,
    isPreview = false,
    artLogoUrl = null,
    brandLogoUrl = null,
    brandLogoTitle = null,
    ageRating = 12,
    onItemClick = {},
    onPrimaryButtonClick = {},
)

@Composable
fun HeroPageTeaserAssetCard(
    data: HeroPageTeaserUiModel,
    modifier: Modifier = Modifier,
    layoutConfig: DeviceType2,
    cardState: CardState,
) {
    // The context is read here in composable scope because the remember blocks below are not
    // composable and can only capture it.
    val context = LocalContext.current
    BaseHeroItemCard(
        modifier = modifier,
        item = data,
        layoutConfig = layoutConfig,
        cardState = cardState,
        title = {
            if (data.shouldShowPlusTag) {
                // Both tags are checked on their own, so a teaser can show the plus tag and the
                // preview tag together.
                PlusTag()
            }
            if (data.isPreview) {
                // The preview tag uses the model's vibrant color, so it matches the teaser's
                // palette.
                PreviewTag(color = data.vibrantColor)
            }
        },
        subtitle = {
            ArtLogo(
                imageUrl = data.artLogoUrl,
                description = data.title,
                fallback = {
                    HeroTitle(
                        modifier = Modifier,
                        title = data.title,
                        layoutConfig = layoutConfig,
                        cardState = cardState,
                    )
                },
                layoutConfig = layoutConfig,
                cardState = cardState,
            )
        },
        footer = {
            val ageRatingFooter = remember(data.ageRating) {
                // A null rating gives a null footer. A rating of 12 passes 12 as the format
                // argument of the age rating string.
                data.ageRating?.let { ageRating ->
                    val label = context.getString(
                        R.string.age_rating_label,
                        ageRating.toInt(),
                    )
                    // The footer content is built once and cached until the rating changes. Both
                    // footers go into the row in brand-then-age order, even when either is null.
                    FooterMetadata.TextInfoFooter(label).content()
                }
            }
            val brandLogoFooter = remember(data.brandLogoUrl, data.brandLogoTitle) {
                // With no brand logo URL this footer is null. The missing logo title becomes an
                // empty content description, and the block is keyed on the URL and the title.
                data.brandLogoUrl?.let { logoUrl ->
                    FooterMetadata.BrandIconFooter(
                        iconUrl = logoUrl,
                        title = data.brandLogoTitle ?: "",
                    ).content()
                }
            }
            RowWithDivider(
                divider = RowDivider.Dot,
                content = persistentListOf(brandLogoFooter, ageRatingFooter),
            )
        },
        cta = {
            when (layoutConfig) {
                // Phones show the info button whether the card is expanded or not.
                DeviceType2.Phone -> {
                    HeroInfoButton(onClick = data.onItemClick)
                }

                DeviceType2.Tablet -> {
                    // Only an expanded tablet card gets the larger Discover button.
                    if (cardState == CardState.Expanded) {
                        HeroMainButton(
                            buttonType = HeroButtonType.Discover,
                            layoutConfig = layoutConfig,
                            onClick = data.onItemClick,
                            cardState = cardState,
                        )
                    } else {
                        // Collapsed tablet cards fall back to the same info button as phones, with
                        // the same click handler.
                        HeroInfoButton(onClick = data.onItemClick)
                    }
                }
            }
        },
        onCardClick = data.onItemClick,
    )
}
