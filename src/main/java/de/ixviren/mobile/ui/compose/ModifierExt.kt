/*
 * Compose modifier extensions: one draws extra content over a node in an offscreen layer, one
 * makes a node clickable with no ripple, and one runs a callback when a node comes fully inside
 * its parent's bounds in window coordinates.
 */
package de.ixviren.mobile.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.semantics.Role

/**
 * Offscreen compositing draws the node into its own layer first, so blend modes used in onDraw act
 * only on this node's pixels.
 */
fun Modifier.drawWithCallback(onDraw: DrawScope.() -> Unit) =
    this
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            // Runs after drawContent, so the callback paints over the node's own content.
            onDraw()
        }

/**
 * clickable modifier without ripple
 */
@Composable
fun Modifier.noRippleClickable(role: Role? = null, enabled: Boolean = true, onClick: () -> Unit) = this.clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = null,
    enabled = enabled,
    role = role,
    onClick = onClick
)

fun Modifier.onFullyVisible(
    action: () -> Unit
) = composed {

    // Remembers the result of the last layout pass, so action runs only when the node turns fully
    // visible, not on every pass.
    val visible = remember { mutableStateOf(false) }

    onGloballyPositioned { coordinates ->

        coordinates.parentLayoutCoordinates?.let { parent ->

            val parentSize = parent.size
            val parentPosition = parent.positionInWindow()

            val size = coordinates.size
            val position = coordinates.positionInWindow()

            // Left edge must be right of the parent's left edge, the top edge below the parent's top,
            // the right edge within the parent's right edge and the bottom edge above the parent's
            // bottom in window coordinates
            val containsEverything = position.x >= parentPosition.x && position.y >= parentPosition.y &&
                size.width + position.x <= parentPosition.x + parentSize.width &&
                size.height + position.y <= parentPosition.y + parentSize.height

            // Example: a node spanning x 10..110 in a parent spanning 0..100 is not contained;
            // once it sits at 0..100 it is, and action fires once until the node leaves again.
            if (containsEverything && !visible.value) {
                action()
            }
            visible.value = containsEverything
        }
    }
}
