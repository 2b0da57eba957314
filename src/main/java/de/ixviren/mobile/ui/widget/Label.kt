/*
 * Renders a UiText as a bold headline Text and marks it with toolbar-title semantics by passing
 * the caller's modifier through addSemantics.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.addSemantics
import app.theme.MobileTypography
import text.UiText

class Label(private val text: UiText) : ComposableItem {

    @Composable
    override fun Content(modifier: Modifier) {
        // The caller's modifier goes through addSemantics with TOOLBAR_TITLE before Text gets it,
        // so both reach the same node.
        val semanticsModifier = modifier.addSemantics(ToolbarItemType.TOOLBAR_TITLE)
        Text(
            modifier = semanticsModifier,
            text = text.text(),
            style = MobileTypography.headline.bold
        )
    }
}
