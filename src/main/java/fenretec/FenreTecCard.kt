/*
 * Builds a ranked card from five caller-supplied slots: the ranking number sits at the start, and
 * a clipped panel after it holds the image, markings, duration and footer. The outer Box sizes the
 * whole card and handles optional clicks, and the padding on the inner Box reserves the space for
 * the ranking number. A ConstraintLayout arranges the panel, placing the image at the top and the
 * footer in the space below it. Children are drawn in declaration order, so later ones paint over
 * earlier ones.
 */
package fenretec

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs

import app.theme.MobileShapes

/**
 * Every content slot is required. Only onClick may be omitted, in which case the card is not
 * clickable.
 */
@Composable
fun FenreTecCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    rankingNumberContent: @Composable BoxScope.() -> Unit,
    backgroundImageContent: @Composable BoxScope.() -> Unit,
    markingsContent: @Composable RowScope.() -> Unit,
    programDurationContent: @Composable BoxScope.() -> Unit,
    footerContent: @Composable BoxScope.() -> Unit,
) {
    // The height comes from the width through aspectRatio. For example, a dynamic width of 320dp
    // gives a height of about 320 / 1.3675214 ≈ 234dp.
    Box(
        modifier = modifier
            .width(LazyBlockRowSpecs.dynamicCardWidth())
            .aspectRatio(1.3675214f)
            .testTag(Top10Variant.ROOT)
            .clickable(enabled = onClick != null) {
                // This only runs when onClick is non-null, because the enabled flag above turns
                // clicks off otherwise.
                onClick?.invoke()
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        // The ranking number is emitted first, so the panel below draws over it wherever the two
        // overlap.
        rankingNumberContent()

        // The padding is applied before the clip, so the rounded shape covers only the panel and
        // leaves the reserved start area unclipped.
        Box(
            modifier = Modifier
                .padding(start = Top10Dimensions.cardWidth)
                .clip(MobileShapes.small)
                .fillMaxWidth()
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                // Only four references are created, and the gradient Box gets none. Without
                // constraints it sits at the top-start corner of the layout.
                val (image, markings, duration, footer) = createRefs()
                // Its width is fixed by the start and end links, and the 16:9 ratio then sets its
                // height.
                Box(
                    modifier = Modifier
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .aspectRatio(16f / 9f)
                ) {
                    backgroundImageContent()
                }

                // Dark gradient over the top of the image behind the markings
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(Brush.verticalGradient(listOf(Color(0x80000000), Color.Transparent)))
                )

                // The markings are declared after the gradient, so they paint over it.
                Row(
                    modifier = Modifier
                        .constrainAs(markings) {
                            top.linkTo(parent.top, margin = 8.dp)
                            start.linkTo(parent.start, margin = 8.dp)
                        }
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    markingsContent()
                }

                // The footer fills the space between the image's bottom and the card's bottom.
                // fillToConstraints makes it span the full width.
                Box(
                    modifier = Modifier
                        .constrainAs(footer) {
                            top.linkTo(image.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        }
                ) {
                    footerContent()
                }

                // Declared last, the duration draws over both the image and the footer.
                Box(
                    modifier = Modifier
                        .constrainAs(duration) {
                            start.linkTo(parent.start, margin = 8.dp)
                            bottom.linkTo(image.bottom, margin = (-8).dp)
                        }
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                ) {
                    programDurationContent()
                }
            }
        }
    }
}
