/*
 * Shows a teaser image from an optional URL inside a box the caller can modify, at a fixed aspect
 * ratio chosen by orientation. The image is cropped to fill that ratio, and the alignment decides
 * which part stays visible.
 */
package app.ui.stageteaser

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.rubik.ui.debugPlaceholder
import coil3.compose.AsyncImage
import de.ixviren.interactivity.rubik.R
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.Orientation

@Composable
internal fun StageTeaserImage(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    orientation: Orientation,
    imageUrl: String?,
    alignment: Alignment = Alignment.Center,
) {
    // The ratio is width over height. Vertical gives 17/24 ≈ 0.71, taller than wide, while any
    // other orientation gives 77/48 ≈ 1.60, wider than tall.
    val imageAspectRatio = if (orientation == Orientation.vertical) 17f / 24f else 77f / 48f
    Box(modifier = modifier) {
        // With no content description the image is treated as decorative for accessibility. Crop
        // scaling fills the whole ratio box and trims the overflow around the given alignment.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.aspectRatio(imageAspectRatio),
            placeholder = debugPlaceholder(R.drawable.livefilled),
            alignment = alignment,
            contentScale = ContentScale.Crop,
        )
    }
}
