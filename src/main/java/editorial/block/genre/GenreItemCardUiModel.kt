/*
 * Renders a clickable genre card by filling the three slots of GenreItemCard: a cropped background
 * image that falls back to a placeholder drawable, a full-size gradient overlay, and a
 * bottom-aligned title. Each slot tags its element with a GenreItemCardLayer value so tests can
 * find each layer, and a click calls onItemClick directly.
 */
package editorial.block.genre

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import text.UiText

/**
 * As a data class holding a lambda, equality compares onItemClick by reference, so two models with
 * the same id, image and title but separately created click lambdas are not equal.
 */
data class GenreItemCardUiModel(
    val id: String,
    val backgroundImage: MediaSource,
    val title: UiText,
    val onItemClick: () -> Unit,
) : ComposableContent {

    @Composable
    override fun Content(
        modifier: Modifier,
    ) {
        // The brush is built once and kept across recompositions. It stays solid scrim from the
        // top down to 40% of the height, then blends into the background colour at the bottom, so
        // on a 200 px card the fade runs from 80 px to 200 px.
        val backgroundGradient = remember {
            Brush.verticalGradient(
                0.0f to ColorPalette.scrim,
                0.4f to ColorPalette.scrim,
                1f to ColorPalette.background
            )
        }
        GenreItemCard(
            modifier = modifier,
            backgroundImageContent = {
                MobileImage(
                    model = backgroundImage,
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag(GenreItemCardLayer.BACKGROUND_IMAGE),
                    contentScale = ContentScale.Crop,
                    fallback = R.drawable.bg_placeholder,
                    contentDescription = "Background Image",
                )
            },
            backgroundGradientContent = {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundGradient)
                        .testTag(GenreItemCardLayer.BACKGROUND)
                )
            },
            titleContent = {
                Text(
                    text = title.text(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MobileTypography.title3.regular,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart)
                        .padding(start = MobileSpacings.small, bottom = MobileSpacings.medium)
                        .testTag(GenreItemCardLayer.TITLE),
                )
            },
            onClick = onItemClick,
        )
    }
}
