/*
 * Shows the outcome of a video-box vote in one of two child views, a multi-player view or a
 * single-player view, chosen by how many players the step has. Each bind decides the mode, binds
 * the step to the chosen view and shows only that view. It also reveals the single-player result
 * when loading has just finished. onResume and onPause go to whichever view the last bind chose,
 * and to the single-player view before any bind.
 */
package de.ixviren.interactivity.eve.step.video.box

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import de.ixviren.interactivity.eve.R
import app.screen2.ContentScreen
import app.screen2.InteractionScreenState.VideoBoxesResultsScreenState
import app.screen2.ScreenBinder

class OmniVideoBoxVotingResultScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ContentScreen, ScreenBinder<VideoBoxesResultsScreenState> {

    /**
     * Holds whether the previous bind was still loading, so a later bind can detect the change
     * from loading to loaded.
     */
    private var wasLoading = false
    private var isMultiPlayer = false

    private val multiResultView by lazy { findViewById<OmniMultiPlayerResultView>(R.id.multi_result_view) }
    private val singleResultView by lazy { findViewById<OmniSinglePlayerResultView>(R.id.single_result_view) }

    override fun onResume() {
        if (isMultiPlayer) {
            multiResultView.onResume()
        } else {
            singleResultView.onResume()
        }
    }

    override fun bind(state: VideoBoxesResultsScreenState) {
        // A null players list counts as zero. Two or more players select the multi-player view,
        // while one player or none selects the single-player view.
        isMultiPlayer = (state.step.players?.size ?: 0) > 1
        if (isMultiPlayer) {
            multiResultView.bindState(state.step)
        } else {
            singleResultView.bindScoreStep(state.step)
        }
        multiResultView.isVisible = isMultiPlayer
        singleResultView.isVisible = !isMultiPlayer

        // Reveal the result once loading has just finished
        if (wasLoading && state.step.isLoading == false) {
            singleResultView.animateReveal()
        }
        // Only an isLoading of exactly true counts as loading, and null counts as not loading.
        // Example: a bind with true followed by a bind with false reveals the result on the second
        // bind, while false followed by false does not.
        wasLoading = state.step.isLoading == true
    }

    override fun onPause() {
        if (isMultiPlayer) {
            multiResultView.onPause()
        } else {
            singleResultView.onPause()
        }
    }
}
