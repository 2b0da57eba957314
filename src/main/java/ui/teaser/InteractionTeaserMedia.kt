/*
 * Wraps teaser media in a box fixed at a 1.5 width-to-height ratio, so content such as a cropped
 * image fills a 3:2 frame.
 */
package ui.teaser

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun InteractionTeaserMedia(content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .aspectRatio(1.5f)
    ) {
        content()
    }
}
