/*
 * Renders a hero teaser for a product and, once it enters composition, loads a stream of
 * interaction previews that can add a top action to the hero. The product's metadata supplies the
 * images, title and description, glow color, live badge and button color overrides, while the hero
 * state supplies the CTA label, the product id and the tag used for matching. A background
 * coroutine collects the preview lists through TagMatchCollector, which writes the first preview
 * matching the hero's tag into saved state. A change to that state recomposes the content with or
 * without the top action.
 */
package app.interactions

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.dalradex.DalraDexClient
import app.media.StreamProfile
import app.media.appendProfile
import app.rubik.ui.RubikButtonViewModel
import app.ui.title.TitleViewModel

import de.ixviren.interactivity.dalradex.uibuilder.InteractionHero
import de.ixviren.interactivity.dalradex.uibuilder.MWProduct
import de.ixviren.interactivity.rubik.tokens.BannerState
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides
import de.ixviren.interactivity.rubik.tokens.ButtonStateColors
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import sticky.teaser.loadStickyEntries

import ui.interaction.hero.InteractionHeroContent
import ui.interaction.hero.InteractionHeroViewModel

@Composable
fun HeroTeaserItem(
    client: DalraDexClient,
    state: InteractionHero,
    targetScreenRoute: (String) -> Unit,
    onClick: (Voting) -> Unit,
    product: MWProduct,
) {
    val scope = rememberCoroutineScope()
    var collection by remember { mutableStateOf<Flow<List<InteractionPreviewViewState>>?>(null) }
    // Holds the preview chosen by TagMatchCollector, and null means no top action is shown.
    // rememberSaveable can keep it across configuration changes because
    // InteractionPreviewViewState is Parcelable.
    val voting = rememberSaveable { mutableStateOf<InteractionPreviewViewState?>(null) }
    // Keyed on Unit, so loading starts once each time the composable enters composition. The
    // launched job runs on the IO dispatcher inside the composable's coroutine scope.
    LaunchedEffect(Unit) {
        scope.launch(Dispatchers.IO) {
            collection = product.loadStickyEntries()
            // Each emitted list replaces the chosen preview, so a later list with no matching tag
            // clears the top action again.
            collection!!.collect(TagMatchCollector(voting, state))
        }
    }

    val livePreviewViewModel = TitleViewModel(
        overline = null,
        descriptionHeadline = product.title,
        description = product.meta.description,
        caption = null
    )

    val liveButtonTitle = state.ctaLabel

    // Null when the product has no button design tokens, which leaves the button's default colors.
    // Otherwise the base and onBase state colors are copied field by field.
    val livePreviewButtonColors =
        product.meta.designTokens?.button?.let { buttonsTokens ->
            ButtonColorOverrides(
                base = buttonsTokens.base.let {
                    ButtonStateColors(
                        initial = it.initial,
                        hovered = it.hovered,
                        pressed = it.pressed,
                        focused = it.focused,
                        disabled = it.disabled,
                    )
                },
                onBase = buttonsTokens.onBase.let {
                    ButtonStateColors(
                        initial = it.initial,
                        hovered = it.hovered,
                        pressed = it.pressed,
                        focused = it.focused,
                        disabled = it.disabled,
                    )
                }
            )
        }

    // True only when some exposed data entry has the id "live"; a null exposedData list gives
    // false.
    val hasLiveBadge = product.meta.exposedData?.find { it.id == "live" } != null

    val voting1 by voting
    // The CTA routes to "format/" plus the product id, so an id of 42 gives "format/42". The top
    // action passes the matched preview's voting to onClick, and glowColor is null when the
    // gradient token is missing.
    InteractionHeroContent(
        modifier = Modifier.padding(16.dp),
        tokens = client.tokens,
        size = ComponentSizeSmMdLg.Sm,
        viewModel = InteractionHeroViewModel(
            imageUrl = product.meta.backgroundImage?.url
                ?.appendProfile(StreamProfile.ORIGINAL),
            foregroundImageUrl = product.meta.foregroundImage?.url
                ?.appendProfile(StreamProfile.ORIGINAL),
            title = livePreviewViewModel,
            cta = RubikButtonViewModel(
                text = liveButtonTitle,
                icon = null,
                action = {
                    targetScreenRoute("format/${state.productId}")
                }
            ),
            liveBadge = hasLiveBadge,
            topAction = voting1?.let { preview ->
                InteractionHeroViewModel.TopViewModel(
                    title = preview.voting.entryPoint.label,
                    action = { onClick(preview.voting) }
                )
            },
            glowColor = product.meta.designTokens?.gradient?.toInt()
                ?.let { Color(it) },
            buttonColorOverrides = livePreviewButtonColors,
        ),
        state = BannerState.Expanded
    )
}
