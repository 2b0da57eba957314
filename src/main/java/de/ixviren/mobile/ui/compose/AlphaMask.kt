package de.ixviren.mobile.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Masks the content with what [mask] draws over it: the content is drawn into a layer of its own first, so that
 * a blend mode such as DstIn keeps the content only where the mask is opaque.
 */
fun Modifier.alphaMask(mask: DrawScope.() -> Unit): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            mask()
        }
