package app.controls

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.launch

internal class SeekProgressLambda(
    private val view: OasisControlsView,
    private val bookmark: MutableFloatState
) : (Float) -> Unit {
    /**
     * launch returns without waiting, so the dispatch may run after the progress below is written.
     */
    override fun invoke(progress: Float) {
        // Notify the controls store before the new value is stored
        view.coroutineScope.launch {
            view.controlsStore.dispatch(ControlsAction.UserInteraction)
        }
        ViewStates.writeBookmarkProgress(bookmark, progress)
    }
}
