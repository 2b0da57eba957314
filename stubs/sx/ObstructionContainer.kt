// Stand-in for the ad SDK UI's obstruction container (minified sx), which is not served: it hosts the
// overlay's content in a view of its own and reports that view as a friendly obstruction of the ad
// while it is shown (added when created, removed when released), as PlaybackAdLayout's callers expect.
package sx

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun ObstructionContainer(
    modifier: Modifier,
    onObstructionAdded: (View) -> Unit,
    onObstructionRemoved: (View) -> Unit,
    content: @Composable () -> Unit,
) {
    AndroidView(
        factory = { context -> ComposeView(context).also { onObstructionAdded(it) } },
        modifier = modifier,
        update = { it.setContent(content) },
        onRelease = { onObstructionRemoved(it) },
    )
}
