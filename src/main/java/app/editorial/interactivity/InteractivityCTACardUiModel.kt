/*
 * Renders a call-to-action card as a ComposableContent: a fixed-size box with a gradient border
 * and a background that fades from vibrantColor to transparent. Inside, a row puts a column with
 * the description text and a button on the left, and the wrapped interactivityCardUiModel's own
 * content on the right. The button calls ctaClick directly. The box, the description and the
 * button each get their own CtaFocusTarget value.
 */
package app.editorial.interactivity

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.focusTarget
import de.ixviren.mobile.editorial.R
import de.ixviren.mobile.ui.widget.JoynButton
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography

/**
 * All fields are private and are read only by Content and drawBackground; ctaClick goes to the
 * button unwrapped.
 */
data class InteractivityCTACardUiModel(
    private val vibrantColor: Color,
    private val description: UiText,
    private val ctaLabel: UiText,
    private val ctaClick: () -> Unit,
    private val interactivityCardUiModel: InteractivityCardUiModel
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // The two with blocks make MobileTypography and MobileSpacings receivers, which is how the
        // unqualified body, medium and the start padding value resolve.
        with(receiver = MobileTypography) {
            with(receiver = MobileSpacings) {
                // Modifier order matters: clip comes before drawBehind, so the gradient background
                // is cut to the rounded left corners. Padding comes after drawBehind, so the
                // background fills the whole box and only the children are inset.
                Box(
                    modifier = Modifier
                        .width(InteractivityCardSpecs.ctaCardWidth)
                        .height(InteractivityCardSpecs.ctaCardHeight)
                        .clip(RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp))
                        .border(
                            width = 1.dp,
                            brush = Brush.horizontalGradient(
                                colors = listOf(ColorPalette.borderGradientStart, ColorPalette.borderGradientEnd)
                            ),
                            shape = MobileShapes.large
                        )
                        .drawBehind(onDraw = ::drawBackground)
                        .padding(start = quadruped)
                        .focusTarget(root = CtaFocusTarget.ROOT),
                ) {
                    // medium separates the column from the nested card. Because the column is the
                    // only weighted child, its 0.5f weight still gives it all of the width left
                    // after the nested card is measured.
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.spacedBy(medium, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A 14.dp gap separates the description from the button, and the pair is
                        // centered vertically over the full row height.
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(0.5f),
                            verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The description is capped at three lines and ends in an ellipsis
                            // when it is longer.
                            Text(
                                text = description.text(),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .focusTarget(root = CtaFocusTarget.CTA_DESCRIPTION),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = body.regular
                            )
                            JoynButton(
                                label = ctaLabel.text(),
                                style = JoynButton.ButtonStyle.Defaults.flatContained,
                                modifier = Modifier.focusTarget(root = CtaFocusTarget.CTA_BUTTON),
                                icon = R.drawable.interactivity_flash,
                                contentPadding = PaddingValues(horizontal = medium),
                                shape = MobileShapes.medium,
                                action = ctaClick
                            )
                        }
                        // The nested card receives an empty Modifier, so its size comes from its
                        // own Content.
                        interactivityCardUiModel.Content(Modifier)
                    }
                }
            }
        }
    }

    /**
     * Passed to drawBehind as a function reference. The horizontal gradient spans the full drawing
     * width, from vibrantColor at the left edge to transparent at the right edge.
     */
    private fun drawBackground(scope: DrawScope) {
        scope.drawRect(brush = Brush.horizontalGradient(colors = listOf(vibrantColor, Color.Transparent)))
    }
}
