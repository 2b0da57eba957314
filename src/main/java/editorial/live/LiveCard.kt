/*
 * Lays out a fixed-size, clickable live-program card, with every visible piece supplied by the
 * caller as a slot lambda and placed by a ConstraintLayout. Placement is anchored from the bottom
 * up: the next-program strip sits at the bottom when shown, the progress bar sits above it or at
 * the bottom, the air-time row sits above the bar, and the title sits above the time. Children are
 * drawn in declaration order, so the top fade, the gradient overlay and the text are painted over
 * the background image. backgroundProgressColor is used both as the card colour and as the end of
 * the lower gradient, so the image fades into the card itself.
 */
package editorial.live

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs
import de.ixviren.mobile.ui.widget.LiveTag as LiveTagBordered
import app.theme.ColorPalette
import app.theme.MobileShapes

@Composable
fun LiveCard(
    modifier: Modifier = Modifier,
    backgroundImageContent: @Composable BoxScope.() -> Unit,
    topChannelLogoContent: @Composable BoxScope.() -> Unit,
    programTitleContent: @Composable BoxScope.() -> Unit,
    programAirTimeContent: @Composable RowScope.() -> Unit,
    progressBarContent: @Composable BoxScope.() -> Unit,
    nextProgramContent: @Composable BoxScope.() -> Unit,
    showBackgroundImage: Boolean,
    showNextProgram: Boolean,
    backgroundProgressColor: Color,
    onClick: () -> Unit,
) {
    // The card is always 230dp tall, so the slots share that height and the background image takes
    // whatever the bottom-anchored rows leave free.
    Card(
        onClick = onClick,
        modifier = modifier
            .height(230.dp)
            .width(LazyBlockRowSpecs.dynamicCardWidth()),
        colors = CardDefaults.cardColors(containerColor = backgroundProgressColor),
        shape = MobileShapes.card,
        border = BorderStroke(1.dp, ColorPalette.Gray800),
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // nextProgramRef and backgroundImageRef2 are only constrained when their flags are
            // true, and nextProgramRef is only linked to under that same showNextProgram check.
            val (backgroundImageRef2, topChannelLogoRef, backgroundImageRef, titleRef, timeRef, progressBarRef, nextProgramRef) = createRefs()

            Box(
                modifier = modifier
                    .fillMaxSize()
                    .constrainAs(backgroundImageRef) {
                        top.linkTo(parent.top)
                        // With fillToConstraints, the image height runs from the card top to 15dp
                        // above the progress bar, so showing the next-program strip raises the bar
                        // and shortens the image by the strip's 32dp.
                        bottom.linkTo(progressBarRef.top, margin = 15.dp)
                        height = Dimension.fillToConstraints
                    },
                contentAlignment = Alignment.Center,
            ) {
                backgroundImageContent()
            }

            // Unconstrained dark fade at the top of the card
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(Brush.verticalGradient(listOf(ColorPalette.black, ColorPalette.transparent))),
            )

            // The 90dp overlay ends on the same line as the image bottom and fades from
            // transparent to the card colour, which blends the image's lower edge into the card
            // behind the title and time.
            if (showBackgroundImage) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp)
                        .constrainAs(backgroundImageRef2) {
                            bottom.linkTo(progressBarRef.top, margin = 15.dp)
                        }
                        .background(Brush.verticalGradient(listOf(ColorPalette.transparent, backgroundProgressColor))),
                )
            }

            // The logo row is declared after both gradients, so the tag and logo are drawn on top
            // of the dark top fade.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(top = 10.dp)
                    .padding(horizontal = 10.dp)
                    .constrainAs(topChannelLogoRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
            ) {
                LiveTagBordered(modifier = Modifier.align(Alignment.TopStart))

                // The channel-logo slot gets a 40 by 12dp box pinned to the top end, opposite the
                // live tag at the top start.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .height(12.dp)
                        .width(40.dp),
                    contentAlignment = Alignment.TopEnd,
                ) {
                    topChannelLogoContent()
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(titleRef) {
                        start.linkTo(parent.start, margin = 10.dp)
                        end.linkTo(parent.end, margin = 10.dp)
                        // The title is anchored only by its bottom edge, 6dp above the time row,
                        // so a longer title grows upward over the image.
                        bottom.linkTo(timeRef.top, margin = 6.dp)
                        width = Dimension.fillToConstraints
                    },
            ) {
                programTitleContent()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(timeRef) {
                        start.linkTo(parent.start, margin = 10.dp)
                        end.linkTo(parent.end, margin = 10.dp)
                        // The time row ends 10dp above the bar while the image ends 15dp above it,
                        // so the lowest 5dp of the row sit below the image, on the plain card
                        // colour.
                        bottom.linkTo(progressBarRef.top, margin = 10.dp)
                        width = Dimension.fillToConstraints
                    },
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                programAirTimeContent()
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(progressBarRef) {
                        start.linkTo(parent.start)
                        // For example, with the strip shown the bar's bottom is 32dp above the
                        // card bottom; without it, the bar rests on the card bottom.
                        bottom.linkTo(if (showNextProgram) nextProgramRef.top else parent.bottom)
                    },
            ) {
                progressBarContent()
            }

            // The strip is a 32dp black band pinned to the card bottom, with its content centred
            // vertically at the start edge after 10dp of side padding.
            if (showNextProgram) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp)
                        .background(ColorPalette.black)
                        .padding(horizontal = 10.dp)
                        .constrainAs(nextProgramRef) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        },
                    contentAlignment = Alignment.CenterStart,
                ) {
                    nextProgramContent()
                }
            }
        }
    }
}
