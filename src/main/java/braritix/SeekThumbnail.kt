/*
 * Shows a seek preview made of an optional bitmap frame above a centered position label, slid
 * sideways to sit over the seek position. The thumbnail state supplies the bitmap and a horizontal
 * position that the layout code treats as a percentage. The width chosen here sizes the image and
 * the label, and it also sets the centering offset. Padding and width are converted to pixels
 * during composition, so the layout lambda does only integer math.
 */
package braritix

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.controls.LocalColors
import de.renmezo.oasisplayer.R
import app.seekbar.ThumbnailState

@Composable
internal fun SeekThumbnail(
    thumbnailState: ThumbnailState,
    seekPosition: String,
) {

    val config = LocalColors.current

    // The popup is 80dp when it shows only text and 120dp when it has a frame. The image, the
    // label and the offset correction must all use this one value, or the popup drifts off-center.
    val thumbnailWidth = (
        if (thumbnailState.bitmap == null) {
            80
        } else {
            120
        }
    ).dp
    val seekBarStartPadding: Int
    val thumbnailOffsetCorrection: Int
    val densityContext = LocalDensity.current

    // The content padding is taken as the seek bar's inset on each side, so the track spans the
    // full width minus twice this value.
    seekBarStartPadding = with(densityContext) {
        config.contentPadding.toPx()
    }.toInt()

    thumbnailOffsetCorrection = with(densityContext) {
        thumbnailWidth.toPx()
    }.toInt()

    // The minimum width is reset to 0 so the child keeps its own width inside the full-width box.
    // Example: with maxWidth 1000, padding 40, a width of 240px and position 50, the result is 40
    // + 920*50/100 - 120 = 380, which is then clamped to 0..760.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = config.tinySpacing)
        .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints.copy(minWidth = 0))
            // Centers the thumbnail over the seek position, kept inside the available width
            val realThumbOffset =
                derivedStateOf {
                    ((seekBarStartPadding +
                            ((constraints.maxWidth - seekBarStartPadding * 2) *
                                    thumbnailState.screenXPosition / 100)) - thumbnailOffsetCorrection / 2)
                        .coerceIn(0..(constraints.maxWidth - thumbnailOffsetCorrection))
                }
            // The layout claims the whole constraint area and places the child at y 0.
            // placeRelative mirrors the x offset in right-to-left layouts.
            layout(constraints.maxWidth, constraints.maxHeight) {
                placeable.placeRelative(realThumbOffset.value, 0)
            }
        }

    Box(
        modifier,
        Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The bitmap is copied to a local value so the null check smart-casts it.
            val bitmap = thumbnailState.bitmap
            if (bitmap != null) {
                val imageBitmap by derivedStateOf { bitmap.asImageBitmap() }
                // With Color.Unspecified the icon draws the bitmap's own colors instead of tinting
                // it.
                Icon(
                    bitmap = imageBitmap,
                    contentDescription = null,
                    modifier = Modifier
                        .width(thumbnailWidth)
                        .height(68.dp)
                        .clip(RoundedCornerShape(config.strokeWidth))
                        .border(
                            1.dp,
                            colorResource(R.color.white_64),
                            RoundedCornerShape(config.strokeWidth)
                        ),
                    tint = Color.Unspecified,
                )
            }

            // The label takes the popup width and centers its text, so it lines up under the
            // frame.
            Text(
                seekPosition,
                modifier = Modifier
                    .width(thumbnailWidth)
                    .padding(top = config.tinySpacing)
                    .wrapContentHeight(),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption,
            )

        }

    }

}
