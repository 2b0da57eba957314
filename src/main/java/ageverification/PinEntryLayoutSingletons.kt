package ageverification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Held in an object so the lambda is one instance, keeping the decoration parameter unchanged
 * across recompositions.
 */
internal object PinEntryLayoutSingletons {

    // Decoration for the pin text field: centers the inner field in a box filling the available space.
    val innerTextFieldDecoration: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        { innerTextField ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The text field's decoration contract requires calling innerTextField exactly
                // once.
                innerTextField()
            }
        }
}
