/*
 * Renders a drawable resource as a tinted icon inside a clickable button that runs the stored
 * callback, tagged with a toolbar item type for tests.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import de.ixviren.foundation.ui.withTestIdentifier
import app.theme.ColorPalette

public class DrawableIcon(
    private val resId: Int,
    private val contentDescription: String,
    private val testIdentifier: ToolbarItemType,
    private val onClick: () -> Unit,
) : ComposableWidget, ComposeContentBase {
    @Composable
    override fun Content(modifier: Modifier) {
        // The caller's modifier goes to the inner Icon, not the button, which starts from a fresh
        // Modifier carrying only the test identifier.
        IconButton(
            onClick = onClick,
            modifier = Modifier.withTestIdentifier(testIdentifier),
        ) {
            Icon(
                painter = painterResource(resId),
                contentDescription = contentDescription,
                modifier = modifier,
                tint = ColorPalette.iconTint,
            )
        }
    }
}
