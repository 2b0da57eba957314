/*
 * Supplies the bottom-container view for the playlist state. It returns no view when the playlist
 * has fewer than two items. Otherwise it binds the state to a reused AdProgressBar or to a new
 * one.
 */
package ads.playlist

import android.content.Context
import android.view.View
import app.controls.OasisControlsView
import container.BottomContainerAdapter
import de.renmezo.oasisplayer.oasisui.ControlsUiState

class PlaylistViewFactory : BottomContainerAdapter() {
    override fun createView(context: Context, screenBreakpoint: OasisControlsView.ScreenBreakpoint, state: ControlsUiState, recycleView: View?): View? {
        // Don't show the playlist when there is only one (or fewer) items
        if (state.playlist.size < 2) return null

        // A view is reused only if it was created with the same context.
        return if (recycleView is AdProgressBar && recycleView.context == context) {
            recycleView.apply { bind(state) }
        } else {
            AdProgressBar(context).apply { bind(state) }
        }
    }

    override fun recycleView(view: View) {
        // The passed view is not used here. Only release() is called.
        release()
    }
}
