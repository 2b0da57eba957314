/*
 * Draws a clickable VIP tag: MobileTagContainer gets the shared content from VipTagSingletons and
 * a modifier with a test tag, a background in WidgetDefaults.shape and a click handler.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag

/**
 * As a data class, two tags are equal only with the same color and the same onClick instance,
 * because lambdas compare by reference.
 */
data class VipTag(private val backgroundColor: Color, private val onClick: () -> Unit) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // Because clickable comes after background in the chain, its press indication is drawn
        // over the coloured shape.
        MobileTagContainer(
            modifier = modifier.testTag(ContentLabel.VIP)
                .background(backgroundColor, WidgetDefaults.shape)
                .clickable { onClick() },
            content = VipTagSingletons.content
        )
    }
}
