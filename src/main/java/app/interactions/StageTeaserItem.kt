/*
 * Renders a product's stage teaser card by turning the product's metadata into a
 * StageTeaserViewModel and drawing it full width with bottom spacing. A launched effect loads the
 * product's sticky entries on the IO dispatcher and, on each emission, keeps the first entry whose
 * voting entry point carries the teaser's tag. That match becomes the card's banner, and tapping
 * the banner passes its Voting to onClick. Title, badges, images, glow colour and button colours
 * are rebuilt from product.meta on every recomposition.
 */
package app.interactions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.ui.stageteaser.StageTeaser as StageTeaserView
import app.ui.stageteaser.StageTeaserViewModel
import app.ui.title.TitleViewModel

import de.ixviren.interactivity.dalradex.uibuilder.MWProduct
import de.ixviren.interactivity.dalradex.uibuilder.StageTeaser
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides
import de.ixviren.interactivity.rubik.tokens.ButtonStateColors
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

import sticky.teaser.loadStickyEntries

/**
 * state.tag chooses which loaded entry is shown as the banner.
 */
@Composable
fun StageTeaserItem(
    client: DalraDexClient,
    state: StageTeaser,
    targetScreenRoute: (route: String) -> Unit,
    onClick: (Voting) -> Unit,
    product: MWProduct,

    ) {
    val coroutineScope = rememberCoroutineScope()
    var flow: Flow<List<InteractionPreviewViewState>>? by remember {
        mutableStateOf(null)
    }
    // Null means no banner is shown; rememberSaveable keeps the chosen entry across recreation of
    // the composition.
    var viewState by rememberSaveable {
        mutableStateOf<InteractionPreviewViewState?>(null)
    }

    // Keying on Unit runs the load once per entry into composition, so later changes to product or
    // state.tag do not reload.
    LaunchedEffect(key1 = Unit) {
        coroutineScope.launch(Dispatchers.IO) {
            // The flow is stored only once collecting it has finished.
            flow = product.loadStickyEntries().also { flow ->
                flow.collect {
                    // Each emission replaces the previous choice, and an emission with no match
                    // resets it to null, which removes the banner. For example, with tag "x" and
                    // entries tagged [a] and [x, b], the second entry is picked.
                    viewState = it.firstOrNull {
                        it.voting.entryPoint.tags.map { it.id }.contains(state.tag)
                    }
                }
            }
        }
    }

    val viewModel = TitleViewModel(
        overline = null,
        descriptionHeadline = product.title,
        description = product.meta.description,
        caption = null,
    )

    // Null when the design tokens or their button section are missing; otherwise the base colours
    // come first, then the onBase ones, each in initial, hovered, pressed, focused, disabled
    // order.
    val buttonColorOverrides = product.meta.designTokens?.button?.let { button ->
        ButtonColorOverrides(
            ButtonStateColors(
                button.base.initial,
                button.base.hovered,
                button.base.pressed,
                button.base.focused,
                button.base.disabled,
            ),
            ButtonStateColors(
                button.onBase.initial,
                button.onBase.hovered,
                button.onBase.pressed,
                button.onBase.focused,
                button.onBase.disabled,
            ),
        )
    }

    // Both badges are false when exposedData is null or lacks the matching id.
    val stageTeaserVM = StageTeaserViewModel(
        imageUrl = product.meta.backgroundImage?.url?.appendProfile(StreamProfile.ORIGINAL),
        foregroundImageUrl = product.meta.foregroundImage?.url?.appendProfile(StreamProfile.ORIGINAL),
        logoImageUrl = null,
        title = viewModel,
        buttonsViewModel = null,
        liveBadge = product.meta.exposedData?.any { it.id == "live" } == true,
        interactiveBadge = product.meta.exposedData?.any { it.id == "interactive" } == true,
        banner = viewState?.let {
            StageTeaserViewModel.BannerViewModel(
                title = it.voting.entryPoint.label,
                action = { onClick(it.voting) },
            )
        },
        glowColor = product.meta.designTokens?.gradient?.let {
            // The gradient value is converted to an Int and read by Color as a packed ARGB colour.
            Color(it.toInt())
        },
        buttonColorOverrides = buttonColorOverrides,

        )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 16.dp
            ),
    ) {
        StageTeaserView(
            tokens = client.tokens,
            size = ComponentSizeSmMdLg.Sm,
            viewModel = stageTeaserVM,
        )
    }
}
