package app.controls

import h1.m1_2
import kotlinx.coroutines.launch

internal class SeekProgressLambda(
    private val view: OasisControlsView,
    private val bookmark: m1_2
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
