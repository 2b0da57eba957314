/*
 * Turns collection data into a rendered card. Content fills CollectionCard's slots with a cropped
 * background image, a vertical gradient overlay and a title of at most two lines. It tags the
 * root, image and title with CollectionCardSlot values for UI tests, and passes onItemClick
 * straight through as the card's click handler.
 */
package editorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import app.theme.ColorPalette
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withTestTag as uiTestTag
import de.ixviren.mobile.editorial.R
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2
import de.ixviren.mobile.ui.widget.MobileImage
import text.UiText

/**
 * Equality for this data class compares all four properties, including the onItemClick lambda. Two
 * models with the same data but different lambda instances are therefore unequal.
 */
data class CollectionCardUiModel(
    val id: String,
    val backgroundImage: MediaSource2,
    val title: UiText,
    val onItemClick: () -> Unit,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        CollectionCard(
            onClick = onItemClick,
            backgroundImageContent = {
                MobileImage(
                    model = backgroundImage,
                    modifier = Modifier
                        .fillMaxSize()
                        .uiTestTag(CollectionCardSlot.LOGO_IMAGE),
                    contentDescription = "Collection image",
                    contentScale = ContentScale.Crop,
                    fallback = R.drawable.collection_logo,
                )
            },
            backgroundGradientContent = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .drawWithCache {
                            // Here size is the Box's size, and the Box fills the card, so the
                            // gradient spans the whole card beneath any Box content.
                            onDrawBehind {
                                // The colors run from surface through accent at 0.8 alpha (80 /
                                // 100f) to solid accent at the bottom.
                                val colors = listOf(
                                    ColorPalette.surface,
                                    ColorPalette.accent.copy(alpha = 80 / 100f),
                                    ColorPalette.accent
                                )
                                // Gradient begins a quarter of the way down and runs to the bottom edge
                                val brush = Brush.verticalGradient(
                                    colors = colors,
                                    startY = 0.25f * size.height
                                )
                                // With the default clamp tile mode, rows above startY take the
                                // first color. On a 200 px tall card, the top 50 px are plain
                                // surface and the blend covers the remaining 150 px.
                                drawRect(brush)
                            }
                        }
                )
            },
            titleContent = {
                Text(
                    text = title.text(),
                    style = MobileTypography.title3.titleStyle,
                    modifier = Modifier.uiTestTag(CollectionCardSlot.TITLE),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            },
            modifier = Modifier.uiTestTag(CollectionCardSlot.ROOT)
        )
    }

}
