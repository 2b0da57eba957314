/*
 * Renders a promo card as Compose content. The data class holds the already mapped fields, and its
 * Content passes two slot lambdas to PelvetecPromoCard. The background slot is a cropped image
 * overlaid by a horizontal gradient derived from vibrantColor. The title slot is a column with a
 * one-line title and a one-line subtitle. The click callback is forwarded unchanged.
 */
package app.logtags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withTag
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileImage
import app.theme.MobileSpacings
import app.theme.MobileTypography

/**
 * Holds the display data for one card; because onClick is a lambda, equality between two instances
 * also depends on lambda identity.
 */
data class PelvetecPromoCardUiModel(
    val path: String,
    val title: String,
    val subtitle: String,
    val vibrantColor: Color,
    val backgroundImage: AvatarImage,
    val onClick: () -> Unit,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // The caller's modifier is kept and only extended with the ROOT tag, so sizing set by the
        // parent still applies.
        PelvetecPromoCard(
            modifier = modifier.withTag(OverviewPart.ROOT),
            backgroundContent = {
                val brush = remember(vibrantColor) {
                    // remember keyed on vibrantColor rebuilds this brush only when the color
                    // changes, not on every recomposition; the gradient runs left to right from
                    // the OpaqueBlack blend to the TranslucentBlack blend.
                    Brush.horizontalGradient(
                        colors = listOf(
                            with(PelvetecPromoCardSpecs) { OpaqueBlack.blendColors(vibrantColor) },
                            with(PelvetecPromoCardSpecs) { TranslucentBlack.blendColors(vibrantColor) },
                        )
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        // Gradient in the vibrant color is drawn on top of the image
                        .drawWithContent {
                            // Content is drawn first so the rectangle painted next lands above the
                            // image; swapping these two calls would put the image over the
                            // gradient and hide it.
                            drawContent()
                            drawRect(brush = brush)
                        }
                ) {
                    // Crop scales the image to fill the whole box and trims whatever overflows, so
                    // the card shows no empty bands.
                    MobileImage(
                        backgroundImage,
                        Modifier
                            .fillMaxSize()
                            .withTag(OverviewPart.IMAGE),
                        ContentScale.Crop,
                        placeholderResId = R.drawable.image_placeholder,
                        contentDescription = "Background Image",
                    )
                }
            },
            titleContent = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = MobileSpacings.medium,
                            end = MobileSpacings.medium,
                            top = MobileSpacings.medium,
                        ),
                    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.withTag(OverviewPart.TITLE),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MobileTypography.headline.regular,
                    )
                    // The subtitle uses the body style, a step below the headline style of the
                    // title.
                    Text(
                        text = subtitle,
                        modifier = Modifier.withTag(OverviewPart.SUBTITLE),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MobileTypography.body.regular,
                    )
                }
            },
            onClick = onClick
        )
    }
}
