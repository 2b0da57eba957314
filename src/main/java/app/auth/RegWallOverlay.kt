/*
 * Renders a registration wall whose Content picks a phone or a tablet layout and drives both from
 * one pager state sized to tabs. Both layouts reuse the same title, description, indicator, hint
 * and button helpers. The buttons forward AuthScope.REGISTRATION or AuthScope.LOGIN to action, the
 * close button calls onCancelClicked, and onDisplayed is handed to DisplayedEffect when Content
 * composes. The settled page index is derived once in Content and passed down, so texts and
 * indicators follow the page closest to rest while the images move with the finger.
 */
package app.auth

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.orientation.DisplayedEffect
import common.isNarrowScreen
import app.orientation.isPhone
import app.orientation.isTablet
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.authentication.R
import de.ixviren.mobile.ui.compose.alphaMask
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.JoynButton.ButtonStyle
import de.ixviren.mobile.ui.widget.JoynAppBar
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.VerticalSpacer
import kotlin.math.abs
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography

/**
 * Overlay that shows the given [tabs] in a pager and offers to register or to log in.
 */
data class RegWallOverlay(
    val tabs: List<RegWallTab>,
    val action: (AuthScope) -> Unit,
    val onDisplayed: () -> Unit,
    val onCancelClicked: () -> Unit,
) : ComposableContent {
    /**
     * The caller's modifier goes onto each button rather than onto the Column, so both buttons get
     * the same size: full width on phones and 600.dp on tablets.
     */
    @Composable
    private fun ActionButtons(modifier: Modifier = Modifier) {
        Column(
            verticalArrangement = Arrangement.spacedBy(MobileSpacings.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            JoynButton(
                label = stringResource(R.string.regwall_action_register),
                style = ButtonStyle.gradientPrimary,
                modifier = modifier,
                action = { action.invoke(AuthScope.REGISTRATION) },
            )
            JoynButton(
                label = stringResource(R.string.regwall_action_login),
                style = ButtonStyle.flatContained,
                modifier = modifier,
                action = { action.invoke(AuthScope.LOGIN) },
            )
        }
    }

    /**
     * The app bar has only a close navigation item, wired to onCancelClicked, and is drawn through
     * Preview(). On phones it overlays the pager inside the Box; on tablets it sits above the
     * pager in the Column.
     */
    @Composable
    private fun TopBar() {
        JoynAppBar(
            navigation = AppBarItems.createCloseButton(
                onClick = onCancelClicked
            )
        ).Preview()
    }

    /**
     * Centred caption shown under the buttons in both layouts.
     */
    @Composable
    private fun HintText() {
        Text(
            text = stringResource(R.string.regwall_info_label),
            color = ColorPalette.hintText,
            textAlign = TextAlign.Center,
            style = MobileTypography.caption2.book,
        )
    }

    /**
     * Declared on BoxScope so the bottom Column can call align(BottomCenter). Box children stack
     * in call order, so the pager is drawn first, then TopBar, then the texts and buttons on top
     * of the image.
     */
    @Composable
    private fun BoxScope.PhoneLayout(pagerState: PagerState, currentPage: Int) {
        // Phone pages hold only the image; title and description live outside the pager and switch
        // with currentPage. Indexing tabs[page] stays in range because the pager's page count is
        // tabs.size.
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = true,
        ) { page ->
            MobileImage(
                model = tabs[page].image,
                modifier = Modifier
                    .fillMaxWidth()
                    .alphaMask {
                        // Mask the image with a vertical gradient that starts at its middle
                        drawRect(
                            brush = Brush.verticalGradient(
                                listOf(ColorPalette.fadeStart, ColorPalette.fadeEnd),
                                startY = size.height / 2,
                            ),
                            blendMode = BlendMode.DstIn,
                        )
                    },
                contentScale = ContentScale.FillWidth,
                placeholderResId = R.drawable.bg_placeholder,
            )
        }
        // Called after the pager so the close button is drawn above the image, not under it.
        TopBar()
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = MobileSpacings.horizontalPadding)
                .padding(bottom = 50.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Texts fade out while the pager is being swiped
            val alpha by remember {
                // The pager's offset fraction lies between -0.5 and 0.5 around the current page.
                // An offset of 0.25 gives 1 - 0.5 = 0.5, and an offset of 0.5 gives 0. That
                // midpoint is where currentPage switches, so the old text is fully faded out by
                // the time the new text replaces it.
                derivedStateOf { 1f - abs(pagerState.currentPageOffsetFraction) * 2 }
            }
            // Only title and description take the swipe alpha; the indicators below switch without
            // fading.
            Title(currentPage, alpha)
            VerticalSpacer(MobileSpacings.itemSpacing)
            Description(currentPage, alpha)
            VerticalSpacer(MobileSpacings.large)
            // Indicators follow currentPage, so the highlight jumps at the swipe midpoint.
            Indicators(currentPage)
            VerticalSpacer(40.dp)

            ActionButtons(
                Modifier.fillMaxWidth()
            )
            VerticalSpacer(MobileSpacings.itemSpacing)

            HintText()
        }
    }

    /**
     * Unlike the phone layout, each tablet page carries its own title and description on its image
     * card, so the texts slide with the card. Neighbouring cards show at the sides through
     * contentPadding and are dimmed.
     */
    @Composable
    private fun TabletLayout(pagerState: PagerState, currentPage: Int) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = MobileSpacings.horizontalPadding)
        ) {
            TopBar()
            // The horizontal content padding is 100.dp on narrow screens and 344.dp otherwise. It
            // leaves the pages on either side of the current one partly visible.
            val horizontalPadding = if (isNarrowScreen()) 100.dp else 344.dp
            Column {
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = horizontalPadding),
                    pageSpacing = MobileSpacings.large,
                    userScrollEnabled = true,
                ) { page ->
                    val alpha by animateFloatAsState(if (page == currentPage) 1f else 0.4f)
                    // The alpha animates to 1 for the current page and to 0.4 for the others, and
                    // it applies to the whole card, texts included. Narrow screens get a square
                    // card as wide as the page; other screens get a fixed 600 by 444 dp card.
                    Box(
                        modifier = Modifier
                            .then(
                                if (isNarrowScreen()) Modifier.aspectRatio(1f)
                                else Modifier.width(600.dp).height(444.dp)
                            )
                            .alpha(alpha)
                    ) {
                        // FillBounds stretches the image to the card, unlike FillWidth on phones.
                        // The clip rounds only the top corners, and the same half-height fade mask
                        // as on phones is applied.
                        MobileImage(
                            model = tabs[page].image,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                                .alphaMask {
                                    // Mask the image with a vertical gradient that starts at its middle
                                    drawRect(
                                        brush = Brush.verticalGradient(
                                            listOf(ColorPalette.fadeStart, ColorPalette.fadeEnd),
                                            startY = size.height / 2,
                                        ),
                                        blendMode = BlendMode.DstIn,
                                    )
                                },
                            contentScale = ContentScale.FillBounds,
                            placeholderResId = R.drawable.bg_placeholder,
                        )
                        // These texts use the pager's own page index instead of currentPage, so
                        // each card keeps its own text while sliding. They use the default alpha
                        // of 1 and are dimmed only through the card's alpha.
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(MobileSpacings.horizontalPadding),
                            verticalArrangement = Arrangement.spacedBy(MobileSpacings.horizontalPadding),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Title(page)
                            Description(page)
                        }
                    }
                }
                // This area stays fixed below the pager, and only the indicators in it change with
                // the page.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MobileSpacings.horizontalPadding)
                        .padding(top = MobileSpacings.horizontalPadding),
                    verticalArrangement = Arrangement.spacedBy(MobileSpacings.medium),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Indicators(currentPage)
                    // The 600.dp button width matches the width of the wide-screen card.
                    ActionButtons(Modifier.width(600.dp))
                    HintText()
                }
            }
        }
    }

    /**
     * The index must be a valid tabs position. The alpha defaults to 1, which the tablet cards
     * rely on.
     */
    @Composable
    private fun Title(index: Int, alpha: Float = 1f) {
        Text(
            text = tabs[index].title.text(),
            modifier = Modifier.alpha(alpha),
            textAlign = TextAlign.Center,
            style = MobileTypography.headline.bold,
        )
    }

    /**
     * Same contract as Title: the index must be within tabs, and the alpha defaults to fully
     * opaque.
     */
    @Composable
    private fun Description(index: Int, alpha: Float = 1f) {
        Text(
            text = tabs[index].description.text(),
            modifier = Modifier.alpha(alpha),
            textAlign = TextAlign.Center,
            style = MobileTypography.body.book,
        )
    }

    /**
     * Draws one 3.dp-high bar per tab and highlights the bar whose position equals index. Bars are
     * 18.dp wide on phones and 22.dp otherwise.
     */
    @Composable
    private fun Indicators(index: Int) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(MobileSpacings.half),
        ) {
            repeat(tabs.size) { pageIndex ->
                Box(
                    modifier = Modifier
                        .width(if (isPhone()) 18.dp else 22.dp)
                        .height(3.dp)
                        .background(
                            if (pageIndex == index) ColorPalette.indicatorSelected
                            else ColorPalette.indicatorUnselected
                        )
                )
            }
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // The onDisplayed callback is handed to DisplayedEffect here.
        DisplayedEffect(onDisplayed)

        // The page count lambda reads tabs.size, so every page index the pager produces is also a
        // valid position in tabs.
        val pagerState = rememberPagerState { tabs.size }
        // Wrapping the read in derivedStateOf means composables that read currentPage recompose
        // only when the integer changes, not on every scroll frame.
        val currentPage by remember { derivedStateOf { pagerState.currentPage } }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Composed first in the Box, so whichever layout follows is drawn on top of this
            // bottom gradient.
            Image(
                painter = painterResource(R.drawable.regwall_bottom_gradient),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.FillWidth,
            )
            // When neither isPhone() nor isTablet() is true, the overlay shows only the gradient
            // background.
            if (isPhone())
                PhoneLayout(pagerState, currentPage)
            else if (isTablet())
                TabletLayout(pagerState, currentPage)
        }
    }
}
