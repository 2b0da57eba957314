package app.surface

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * While [isVisible], a full-size surface under the content drawn after it: a tap on it, outside
 * that content, calls [onDismiss].
 */
@Composable
fun SurfaceComponent(isVisible: Boolean, onDismiss: () -> Unit) {
    if (isVisible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    onDismiss()
                }
        )
    }
}
