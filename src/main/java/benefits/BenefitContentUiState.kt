/*
 * Defines the three states of a benefits screen, and each state draws itself through its own
 * Content function. Loading shows a full-size loading layout. Error passes both Content and
 * Preview on to the layout it holds. Benefits stacks a scrolling list and a gradient footer in one
 * Box. The list shows the introduction, then one row per benefit with dividers between rows, then
 * the footnotes, and the footer is drawn over the bottom of the list.
 */
package benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.settings.R
import de.ixviren.mobile.ui.widget.LoadingLayout
import de.ixviren.mobile.ui.widget.JoynAppBarDefaults
import de.ixviren.mobile.ui.widget.HorizontalSpacer
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import app.orientation.ListItemRoundedShapeCalculator as ListItemShape
import text.UiText

/**
 * Representation of different UI states used to display benefits.
 */
sealed interface BenefitContentUiState : ComposableContent {

    /**
     * A loading state.
     */
    data object Loading : BenefitContentUiState {
        @Composable
        override fun Content(modifier: Modifier) {
            // fillMaxSize is chained onto the caller's modifier, so the caller's modifiers are
            // kept and applied before the size.
            LoadingLayout(
                modifier = modifier.fillMaxSize(),
            )
        }
    }

    /**
     * An error state.
     *
     * @param layout The layout that displays the error.
     */
    data class Error(val layout: MobileErrorLayout) : BenefitContentUiState {
        @Composable
        override fun Content(modifier: Modifier) {
            // The held layout does all the drawing, so changes to the error look belong in that
            // layout and not here.
            layout.Content(modifier)
        }

        @Composable
        override fun Preview() {
            layout.Preview()
        }
    }

    /**
     * A list of all benefit entries including an introduction and footnotes.
     */
    data class Benefits(
        val benefits: List<BenefitUiModel>,
        val introduction: UiText,
        val footnotes: UiText,
    ) : BenefitContentUiState {
        @Composable
        override fun Content(modifier: Modifier) {
            // The team footer is drawn at the bottom, on top of the list.
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The list fills the whole Box and is placed first, so it sits under the footer.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = MobileSpacings.horizontal),
                    contentPadding = PaddingValues(
                        vertical = JoynAppBarDefaults.expandedHeight,
                    ),
                ) {
                    // This function is not composable. It only adds item entries to the scope, in
                    // the order introduction, benefits, footnotes.
                    addBenefitItems(this)
                }

                // The footer comes after the list in the Box, so it is drawn on top of it, and
                // BottomCenter places it at the bottom edge.
                YourJoynTeamComposable()
            }
        }

        /**
         * The introduction and footnotes are always added, so an empty benefits list still shows
         * both with nothing between them.
         */
        private fun addBenefitItems(scope: LazyListScope) {
            scope.item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 0.dp, bottom = MobileSpacings.medium, start = 0.dp, end = 0.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = introduction.text(),
                        color = ColorPalette.textPrimary,
                        style = MobileTypography.headline.regular,
                    )
                }
            }

            // Each row's clip shape is worked out from its index and the list size. Rows at
            // different positions can therefore get different shapes.
            scope.itemsIndexed(items = benefits) { index, benefit ->
                benefit.Content(
                    Modifier.clip(
                        ListItemShape.create(MobileSpacings.small, index, benefits.size),
                    ),
                )
                // A divider goes only between rows. With 3 benefits, lastIndex is 2, so dividers
                // follow index 0 and 1, which makes 2 in all. With 1 benefit, none is drawn.
                if (index < benefits.lastIndex) {
                    Divider(
                        thickness = 1.dp,
                        color = ColorPalette.divider,
                    )
                }
            }

            scope.item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = MobileSpacings.small,
                            bottom = MobileSpacings.medium,
                            end = MobileSpacings.small,
                        ),
                ) {
                    // fillMaxWidth is needed for TextAlign.End to work. Without it the text would
                    // only be as wide as its content and would sit at the Box's start.
                    Text(
                        text = footnotes.text(),
                        modifier = Modifier.fillMaxWidth(),
                        color = ColorPalette.textPrimary,
                        textAlign = TextAlign.End,
                        style = MobileTypography.body.regular,
                    )
                }
            }
        }

        @Composable
        private fun YourJoynTeamComposable() {
            // Over the 64.dp row, the colour moves from start to middle across the top 0.3 of the
            // height, which is about 19.2.dp. The rest of the height moves from middle to end.
            val gradient = Brush.verticalGradient(
                colorStops = arrayOf(
                    0.0f to ColorPalette.gradientStart,
                    0.3f to ColorPalette.gradientMiddle,
                    1.0f to ColorPalette.gradientEnd,
                ),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(gradient),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    imageVector = Icons.Filled.Favorite,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ColorPalette.textPrimary,
                )
                // The Row has no horizontal padding, so the icon sits at the left edge and the
                // text starts 8.dp after it.
                HorizontalSpacer(width = 8.dp)
                Text(
                    text = stringResource(R.string.text_your_joyn_team),
                    style = MobileTypography.subhead.regular,
                )
            }
        }
    }
}
