package de.ixviren.interactivity.eve.step.video.box

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import media.contentResourceFromId
import app.screen2.ContentScreen
import app.screen2.InteractionScreenState
import app.screen2.ScreenBinder
import mediator.findUiMediator
import de.ixviren.interactivity.eve.R
import de.renmezo.oasisplayer.widget.video.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
     * Assigned in initialize. sendIntent before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VideoBoxVotingViewModel

    private var oasisPlayer: OasisPlayer? = null
    private var screenState: InteractionScreenState.VideoBoxesVotingScreenState? = null

    private val player: PlayerView by lazy {
        findViewById(R.id.player)
    }

    private val overlay: VideoBoxVotingOverlayView by lazy {
        findViewById(R.id.voting_overlay)
    }

    private val progress: ProgressBar by lazy {
        findViewById(R.id.voting_progress)
    }

    private fun sendIntent(intent: VideoBoxVotingViewModel.Intent) {
        // The send result is not acted upon
        this.viewModel.intents.trySend(intent).isSuccess
    }

    private val scope = CoroutineScope(Dispatchers.Main)
    private fun handleState(state: VideoBoxVotingViewModel.State) {
        when (state) {
            VideoBoxVotingViewModel.State.Idle -> Unit
            is VideoBoxVotingViewModel.State.Initialized -> {
                startPlayback(state)
            }
            VideoBoxVotingViewModel.State.ShowNothing -> {
                renderShowNothing(state)
            }
            is VideoBoxVotingViewModel.State.ShowQuestion -> {
                renderShowQuestion(state)
            }
            is VideoBoxVotingViewModel.State.ShowQuestionAndAnswers -> {
                renderShowQuestionAndAnswers(state)
            }
            is VideoBoxVotingViewModel.State.ShowResult -> {
                renderShowResult(state)
            }
            is VideoBoxVotingViewModel.State.VotingUpdated -> {
                renderVotingUpdated(state)
            }
            VideoBoxVotingViewModel.State.VotingFinished -> {
                // Voting is over, so control goes back to the surrounding flow if a UI mediator is
                // found.
                this.findUiMediator()?.resumeFlow()
            }
            VideoBoxVotingViewModel.State.HideQuestion -> {
                renderHideQuestion(state)
            }
        }
    }

    private fun renderVotingUpdated(viewState: VideoBoxVotingViewModel.State.VotingUpdated) {
        this.overlay.render(viewState)
    }

    private fun renderHideQuestion(viewState: VideoBoxVotingViewModel.State) {
        this.overlay.render(viewState)
    }

    private fun renderShowResult(viewState: VideoBoxVotingViewModel.State.ShowResult) {
        this.overlay.render(viewState)
    }

    private fun renderShowQuestionAndAnswers(viewState: VideoBoxVotingViewModel.State.ShowQuestionAndAnswers) {
        this.overlay.render(viewState)
    }

    private fun renderShowQuestion(viewState: VideoBoxVotingViewModel.State.ShowQuestion) {
        this.overlay.render(viewState)
    }

    private fun renderShowNothing(viewState: VideoBoxVotingViewModel.State) {
        this.overlay.render(viewState)
    }

    private fun initialize(state: InteractionScreenState.VideoBoxesVotingScreenState) {
        overlay.setUiInteraction(state.step)
        this.viewModel = VideoBoxVotingViewModel()
        // Set after viewModel is assigned, so a non-null screenState means sendIntent can reach
        // the lateinit viewModel.
        screenState = state

        // State is collected on the main dispatcher, so every render runs on the UI thread.
        this.viewModel.state.onEach(::handleState).launchIn(scope)
    }

    private fun startPlayback(state: VideoBoxVotingViewModel.State.Initialized) {
        this.overlay.render(state)
        this.progress.visibility = View.VISIBLE
        // Without a playback client no player is created, and the progress bar stays visible.
        val client = PlaybackSession.instance?.client ?: return

        val oasisPlayer = OasisPlayer(client).apply {
            attachView(player)
            player.setResizeMode(ResizeMode.FixedHeight)

            load(contentResourceFromId(state.videoId))

            setStartPosition(0)

            addEventListener(CoreEvent.POSITION_CHANGE) {
                if (it == null) return@addEventListener
                val position = it["position"] ?: return@addEventListener

                // Goes through toString, so any numeric payload type is accepted. A non-numeric
                // value throws NumberFormatException.
                val positionInSeconds = position.toString().toDouble()

                sendIntent(VideoBoxVotingViewModel.Intent.PositionChanged(positionInSeconds))
                // The first position event means playback has started, so the loading indicator is
                // hidden.
                this@VideoBoxVotingScreen.progress.visibility = View.GONE
            }

            addEventListener(CoreEvent.PLAYLIST_END) {
                sendIntent(VideoBoxVotingViewModel.Intent.PlaybackFinished)
            }

            // The video plays muted.
            setVolume(0.0)
        }

        this.oasisPlayer = oasisPlayer
        oasisPlayer.play()
    }

    override fun onResume() {
        // Nothing is sent before the first bind, because viewModel does not exist yet.
        val step = screenState?.step ?: return
        sendIntent(VideoBoxVotingViewModel.Intent.StepLoaded(step))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The player exists only if startPlayback got past the client check.
        this.oasisPlayer?.release()
    }

    /**
     * The first bind builds the view model and starts collecting state. Later binds only forward
     * the new step, so screenState doubles as the "already initialized" flag.
     */
    override fun bind(state: InteractionScreenState.VideoBoxesVotingScreenState) {
        if (screenState != null) {
            sendIntent(VideoBoxVotingViewModel.Intent.StepUpdated(state.step))
            return
        }
        initialize(state)
    }
}
