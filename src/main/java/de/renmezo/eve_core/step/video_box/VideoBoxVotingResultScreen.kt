/*
 * Shows a box result in either a multiplayer or a singleplayer view, chosen from the score's
 * player count, with a progress bar while the score loads. Background video and player release
 * calls go to whichever view the latest showState picked. The background video starts on its own
 * once a loaded state follows a loading one.
 */
package de.renmezo.eve_core.step.video_box

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import b90.BoxResult
import b90.ScreenLifecycle
import de.renmezo.eve_core.R

class VideoBoxVotingResultScreen: FrameLayout, ScreenLifecycle {

    private val multi : MultiplayerResultView by lazy { findViewById(R.id.multi_result_view) }
    private val single : SingleplayerResultView by lazy { findViewById(R.id.single_result_view) }
    private val progress : ProgressBar by lazy { findViewById(R.id.result_progress) }
    /**
     * Stays false until showState runs, so earlier lifecycle calls go to the singleplayer view.
     */
    private var multiplayer: Boolean = false
    private var lastState: BoxResult.Loaded? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun startBackgroundVideo() {
        if (multiplayer) multi.startBackgroundVideo()
        else single.startBackgroundVideo()
    }

    override fun releasePlayer() {
        if (multiplayer) multi.releasePlayer()
        else single.releasePlayer()
    }

    fun showState(state: BoxResult.Loaded) {
        // The multiplayer view is used only with more than one player; for example, two players
        // pick it, while one player or none pick the single view.
        multiplayer = state.score.players != null && state.score.players!!.size > 1
        // While loading, the progress bar shows and the state is saved, but the result views keep
        // whatever they showed before.
        if (state.score.isLoading == true) {
            progress.visibility = VISIBLE
            lastState = state
            return
        }

        progress.visibility = GONE
        if (multiplayer) {
            multi.bindState(state.score)
            multi.visibility = VISIBLE
        } else {
            single.bind(state.score)
            single.visibility = VISIBLE
        }

        // Video starts only on a change from loading to loaded; an isLoading of null on the new
        // state does not count as loaded.
        if (lastState?.score?.isLoading == true && state.score.isLoading == false) {
            startBackgroundVideo()
        }

        lastState = state
    }
}
