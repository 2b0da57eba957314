package app.popup

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's plain dialog: [title] and [text] above the buttons in [content]; a tap outside or back
 * calls [onDismiss].
 */
@Composable
fun AppDialog(
    onDismiss: () -> Unit,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    containerColor: Color,
    content: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = content,
        title = title,
        text = text,
        containerColor = containerColor,
    )
}
