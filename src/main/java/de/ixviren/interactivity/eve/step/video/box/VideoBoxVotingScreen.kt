/*
 * Hosts a muted video with a voting overlay on top, driven by a VotingViewModel. The first bind
 * creates the view model and starts collecting its state on the main thread. Later binds, resume
 * calls and player events only send intents into the view model's channel. Each emitted view state
 * goes to handleState, which starts playback on Initialized, passes the question, answer, result
 * and hide states to the overlay, and resumes the surrounding flow once voting finishes.
 * Collection stops on detach and restarts on reattach, and the player is released on detach.
 */
package de.ixviren.interactivity.eve.step.video.box

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.contentResourceFromId
import app.screen2.ContentScreen
import app.screen2.InteractionScreenState
import app.screen2.ScreenBinder
import voting.ui.findUiMediator
import de.ixviren.interactivity.eve.R
import de.renmezo.oasisplayer.widget.video.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import garbezo.CoreEvent
import player.control.OasisPlayer
import scaling.ResizeMode
import video.playback.PlaybackSession

@Deprecated("Please use OmniVideoBoxVotingScreen", ReplaceWith("de.ixviren.interactivity.eve.step.video.box.OmniVideoBoxVotingScreen"))
class VideoBoxVotingScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ContentScreen, ScreenBinder<InteractionScreenState.VideoBoxesVotingScreenState> {
    /**
     * Public and lateinit. It is assigned in initialize before screenState, so code that has
     * checked screenState for null can read it without an uninitialized-property error.
     */
    lateinit var viewModel: VotingViewModel

    /**
     * Set only once playback has started, so it stays null if no playback client exists.
     */
    private var oasisPlayer: OasisPlayer? = null
    private var screenState: InteractionScreenState.VideoBoxesVotingScreenState? = null

    /**
     * These views are looked up on first use, so the layout children must exist by then.
     */
    private val player: PlayerView by lazy {
        findViewById(R.id.player)
    }

    private val overlay: VideoBoxVotingOverlayView by lazy {
        findViewById(R.id.voting_overlay)
    }

    private val progress: ProgressBar by lazy {
        findViewById(R.id.voting_progress)
    }

    /**
     * Non-blocking send: if the channel cannot take the intent right now, the intent is dropped
     * rather than waited for.
     */
    private fun sendIntent(intent: VotingViewModel.Intent2) {
        // The send result is not acted upon
        this.viewModel.intents.trySend(intent).isSuccess
    }

    /**
     * Bound to the main dispatcher so state handling can update views. Only stateJob is cancelled
     * on detach; the scope itself is kept for a later reattach.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var stateJob: Job? = null
    private fun handleState(state: VotingViewModel.ViewState) {
        when (state) {
            // Idle has no visible effect.
            VotingViewModel.ViewState.Idle -> Unit
            is VotingViewModel.ViewState.Initialized -> {
                startPlayback(state)
            }
            VotingViewModel.ViewState.ShowNothing -> {
                renderShowNothing(state)
            }
            is VotingViewModel.ViewState.ShowQuestion -> {
                renderShowQuestion(state)
            }
            is VotingViewModel.ViewState.ShowQuestionAndAnswers -> {
                renderShowQuestionAndAnswers(state)
            }
            is VotingViewModel.ViewState.ShowResult -> {
                renderShowResult(state)
            }
            is VotingViewModel.ViewState.VotingUpdated -> {
                renderVotingUpdated(state)
            }
            VotingViewModel.ViewState.VotingFinished -> {
                // Nothing happens here if no ui mediator is found.
                this.findUiMediator()?.resumeFlow()
            }
            VotingViewModel.ViewState.HideQuestion -> {
                renderHideQuestion(state)
            }
        }
    }

    private fun renderVotingUpdated(viewState: VotingViewModel.ViewState.VotingUpdated) {
        this.overlay.render(viewState)
    }

    private fun renderHideQuestion(viewState: VotingViewModel.ViewState) {
        this.overlay.render(viewState)
    }

    private fun renderShowResult(viewState: VotingViewModel.ViewState.ShowResult) {
        this.overlay.render(viewState)
    }

    private fun renderShowQuestionAndAnswers(viewState: VotingViewModel.ViewState.ShowQuestionAndAnswers) {
        this.overlay.render(viewState)
    }

    private fun renderShowQuestion(viewState: VotingViewModel.ViewState.ShowQuestion) {
        this.overlay.render(viewState)
    }

    private fun renderShowNothing(viewState: VotingViewModel.ViewState) {
        this.overlay.render(viewState)
    }

    /**
     * The view model is assigned before screenState, which onAttachedToWindow and bind treat as
     * the sign that setup has happened.
     */
    private fun initialize(state: InteractionScreenState.VideoBoxesVotingScreenState) {
        overlay.setUiInteraction(state.step)
        this.viewModel = VotingViewModel()
        screenState = state

        stateJob = this.viewModel.state.onEach(::handleState).launchIn(scope)
    }

    private fun startPlayback(state: VotingViewModel.ViewState.Initialized) {
        this.overlay.render(state)
        // The spinner stays visible until the first position event. If no playback client exists,
        // the method returns here and leaves it shown.
        this.progress.visibility = View.VISIBLE
        val client = PlaybackSession.instance?.client ?: return

        val oasisPlayer = OasisPlayer(client).apply {
            attachView(player)
            player.setResizeMode(ResizeMode.FixedHeight)

            load(contentResourceFromId(state.videoId))

            setStartPosition(0)

            addEventListener(CoreEvent.POSITION_CHANGE) {
                if (it == null) return@addEventListener
                val position = it["position"] ?: return@addEventListener

                // The value is converted through its string form, so an integer payload of 12
                // becomes 12.0, and a double payload passes through unchanged.
                val positionInSeconds = position.toString().toDouble()

                sendIntent(VotingViewModel.Intent2.PositionChanged(positionInSeconds))
                // This runs on every position event, not only the first.
                this@VideoBoxVotingScreen.progress.visibility = View.GONE
            }

            addEventListener(CoreEvent.PLAYLIST_END) {
                sendIntent(VotingViewModel.Intent2.PlaybackFinished)
            }

            setVolume(0.0)
        }

        this.oasisPlayer = oasisPlayer
        // play is called only after the field is set, so onDetachedFromWindow can release a player
        // that has already started.
        oasisPlayer.play()
    }

    override fun onResume() {
        // Before the first bind there is no step, so nothing is sent.
        val step = screenState?.step ?: return
        sendIntent(VotingViewModel.Intent2.StepLoaded(step))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching after a detach restarts collection of the view model's state. The activity
        // check avoids a second collector when the first bind has already started one.
        if (screenState != null && stateJob?.isActive != true) {
            stateJob = this.viewModel.state.onEach(::handleState).launchIn(scope)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stateJob?.cancel()
        this.oasisPlayer?.release()
    }

    override fun bind(state: InteractionScreenState.VideoBoxesVotingScreenState) {
        // Only the first bind builds the view model; later binds keep it and forward the new step.
        if (screenState != null) {
            sendIntent(VotingViewModel.Intent2.StepUpdated(state.step))
            return
        }
        initialize(state)
    }
}
