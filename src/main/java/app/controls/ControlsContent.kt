package app.controls

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable

/**
 * The Compose content of the controls for one view state (mode, themed context, no supplied view).
 */
@Composable
internal fun Context.ControlsContent(
    context: Context,
    view: OasisControlsView,
    triple: Triple<OasisControlsView.PlayerMode, Context, View?>
) {
    ControlsViewComposable(context, view, triple).renderContent()
}
