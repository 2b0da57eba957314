/*
 * Draws a promotional teaser card: a fixed-height rounded box in a solid color, overlaid with a
 * vertical gradient, holding a row split into two equal halves. The left half stacks a description
 * of up to four lines over a call-to-action button, and the right half shows a cropped image. The
 * data class only carries display values and the click callback, and Content reads them without
 * keeping any state of its own.
 */
package app.norlera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.foundation.ui.testColorIdentifier
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.JoynButton.ButtonStyle
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography

/**
 * Because this is a data class, the callback lambda takes part in equals and hashCode, so two
 * models with the same text but different lambda instances are usually unequal.
 */
data class LiveTvWeekendCardUiModel(
    private val color: Color,
    private val backgroundImage: MediaSource,
    private val description: String,
    private val ctaButtonLabel: String,
    private val onCtaButtonClick: () -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // The caller's modifier comes first, and clip comes before background, so the color fills
        // only the rounded 4dp shape.
        Box(
            modifier = modifier.fillMaxWidth()
                .height(TeaserDimens.height)
                .testTag(PromoSlot.ROOT)
                .clip(shape = RoundedCornerShape(4.dp))
                .background(color = color)
                .testColorIdentifier(color),
        ) {
            // The background is drawn before padding is applied, so the gradient spans the whole
            // card, including the 16dp inset, on top of the Box color.
            Row(
                modifier = Modifier.fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                ColorPalette.teaserGradientStart,
                                ColorPalette.teaserGradientEnd
                            )
                        )
                    )
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // This column and the image both use weight 1f, so they split the remaining width
                // evenly: on a 360dp card, 360 minus 32 padding minus 12 gap leaves 316, or 158dp
                // each.
                Column(
                    modifier = Modifier.fillMaxHeight().weight(1f)
                ) {
                    // Text longer than four lines is cut off and ends with an ellipsis instead of
                    // growing the column.
                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        style = MobileTypography.body.regular
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // The button spans the column width and calls onCtaButtonClick directly when
                    // tapped.
                    JoynButton(
                        label = ctaButtonLabel,
                        style = ButtonStyle.gradientPrimary,
                        modifier = Modifier.fillMaxWidth().testTag(PromoSlot.CTA_BUTTON),
                        contentPadding = PaddingValues(MobileSpacings.single),
                        action = onCtaButtonClick
                    )
                }

                // Crop scaling fills the right half, and the 4dp clip rounds the image inside the
                // gradient.
                MobileImage(
                    model = backgroundImage,
                    modifier = Modifier.fillMaxHeight()
                        .weight(1f)
                        .clip(shape = RoundedCornerShape(4.dp))
                        .testTag(PromoSlot.BACKGROUND_IMAGE),
                    contentDescription = "Teaser Image",
                    contentScale = ContentScale.Crop,
                    placeholderResId = R.drawable.bg_placeholder,
                )
            }
        }

    }
}
