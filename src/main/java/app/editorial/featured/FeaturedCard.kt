/*
 * Builds a square featured card from caller-supplied slot composables and positions them with a
 * ConstraintLayout. A 4:3 background image fills the top, and two gradient boxes fade its lower
 * part into the card colour and shade the top edge. Markings and the channel logo share the top
 * edge, and the preview is centred over the whole card. The description, genres and art logo stack
 * upward from the bottom, each anchored to the top of the one below it. Children draw in the order
 * they are composed, so later slots paint over earlier ones where they overlap.
 */
package app.editorial.featured

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import de.ixviren.mobile.ui.widget.MobileCard

/**
 * The whole card is one click target. Because of the 1.0 aspect ratio its height always equals the
 * width returned by LazyBlockRowSpecs.dynamicCardWidth().
 */
@Composable
fun FeaturedCard(
    modifier: Modifier = Modifier,
    markingsContent: @Composable RowScope.() -> Unit,
    channelLogoContent: @Composable BoxScope.() -> Unit,
    backgroundImageContent: @Composable BoxScope.() -> Unit,
    previewContent: @Composable BoxScope.() -> Unit,
    artLogoContent: @Composable BoxScope.() -> Unit,
    genresContent: @Composable RowScope.() -> Unit,
    descriptionContent: @Composable BoxScope.() -> Unit,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    MobileCard(
        modifier = modifier
            .width(LazyBlockRowSpecs.dynamicCardWidth())
            .aspectRatio(1.0f),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        onClick = onClick
    ) {
        ConstraintLayout(Modifier.fillMaxSize()) {
            // Creates nine references, one for each child below. A reference can be linked before
            // its child is declared: markings links to channelLogo, artLogo to genres and genres
            // to description.
            val (image, imageGradient, markings, channelLogo, topGradient, preview, artLogo, genres, description) =
                createRefs()

            // Sits at 35% of the card height. With a 200dp card the 4:3 image is 150dp tall, so
            // the image gradient runs from 70dp down to 150dp.
            val guideline1 = createGuidelineFromTop(0.35f)
            // This and the next guideline leave the middle 44% of the width for the art logo: 56dp
            // on each side and 88dp in the middle of a 200dp card.
            val guideline2 = createGuidelineFromStart(0.28f)
            val guideline3 = createGuidelineFromEnd(0.28f)

            // Sets the height of the top shading and caps the art logo's height.
            val collapsedHeight = 60.dp

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.3333334f)
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                backgroundImageContent()
            }

            // Fades the lower part of the image into the card's background colour
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(imageGradient) {
                        top.linkTo(guideline1)
                        bottom.linkTo(image.bottom)
                        // Stretches the box between the guideline and the image bottom, so the
                        // gradient ends exactly where the image ends.
                        height = Dimension.fillToConstraints
                    }
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, backgroundColor)
                        )
                    )
            )

            // Darkens the top edge behind the markings and the channel logo
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(collapsedHeight)
                    .constrainAs(topGradient) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .background(
                        Brush.verticalGradient(
                            listOf(Color(0x80000000), Color.Transparent)
                        )
                    )
            )

            Row(
                modifier = Modifier
                    .constrainAs(markings) {
                        top.linkTo(parent.top, margin = 10.dp)
                        start.linkTo(parent.start, margin = 10.dp)
                        // With fillToConstraints the row gets only the width left of the channel
                        // logo, so wide markings cannot run under it.
                        end.linkTo(channelLogo.start)
                        width = Dimension.fillToConstraints
                    },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                markingsContent()
            }

            // Links on all four sides with wrap-content size centre the preview in the card. It is
            // composed after the gradients and markings, so it draws over them.
            Box(
                modifier = Modifier
                    .constrainAs(preview) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                previewContent()
            }

            Box(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(41.dp, 12.dp)
                    .constrainAs(channelLogo) {
                        top.linkTo(parent.top, margin = 10.dp)
                        end.linkTo(parent.end, margin = 10.dp)
                    },
                contentAlignment = Alignment.CenterEnd
            ) {
                channelLogoContent()
            }

            Box(
                modifier = Modifier
                    .heightIn(max = collapsedHeight)
                    .constrainAs(artLogo) {
                        // Rests 10dp above the genres row and spans the width between the two side
                        // guidelines.
                        bottom.linkTo(genres.top, margin = 10.dp)
                        start.linkTo(guideline2)
                        end.linkTo(guideline3)
                        width = Dimension.fillToConstraints
                    },
                contentAlignment = Alignment.Center
            ) {
                artLogoContent()
            }

            Row(
                modifier = Modifier
                    .constrainAs(genres) {
                        // Genres and description wrap their content and are centred between 20dp
                        // side margins. A taller description pushes the genres row and the art
                        // logo upward.
                        bottom.linkTo(description.top, margin = 10.dp)
                        start.linkTo(parent.start, margin = 20.dp)
                        end.linkTo(parent.end, margin = 20.dp)
                    }
            ) {
                genresContent()
            }

            Box(
                modifier = Modifier
                    .constrainAs(description) {
                        // The 24dp bottom margin anchors the whole bottom stack. Every element
                        // above it is placed relative to this box.
                        bottom.linkTo(parent.bottom, margin = 24.dp)
                        start.linkTo(parent.start, margin = 20.dp)
                        end.linkTo(parent.end, margin = 20.dp)
                    }
            ) {
                descriptionContent()
            }
        }
    }
}
