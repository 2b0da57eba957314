/*
 * Plays the voting video and drives an overlay from a VotingViewModel's state stream. The first
 * bind creates the view model and starts collecting its states, and later binds only send
 * StepUpdated intents. The Initialized state creates a player that loads the video by id. The
 * player's position and end events are sent back as intents, so data moves from the view model to
 * this screen, to the player and back to the view model. Attaching and detaching start and stop
 * that collection, and detaching also destroys the player.
 */
package de.ixviren.interactivity.eve.step.video.box

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import de.ixviren.interactivity.eve.EveLoggerProvider
import de.ixviren.interactivity.eve.R
import de.ixviren.omniplayer.player.ui.PlayerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import voting.ui.findUiMediator
import media.playback.payload.ContentPlaybackRequest
import media.playback.payload.MediaInfo2
import media.playback.payload.StreamType
import app.playback.OmniPlayerFactory
import app.playback.PlaybackStateHolder
import app.playback.PlayerEvent2
import app.model.Player2
import scaling.ResizeMode
import app.screen2.ContentScreen
import app.screen2.InteractionScreenState.VideoBoxesVotingScreenState
import app.screen2.ScreenBinder

class OmniVideoBoxVotingScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : OmniVideoBoxVotingScreenBase(context, attrs, defStyleAttr),
    ContentScreen,
    ScreenBinder<VideoBoxesVotingScreenState> {

    private val logger by EveLoggerProvider.getLogger()

    /**
     * Both factories must be assigned before an Initialized state arrives, otherwise startPlayback
     * throws UninitializedPropertyAccessException.
     */
    lateinit var omniPlayerFactory: OmniPlayerFactory

    lateinit var stateHolderFactory: PlaybackStateHolder.Factory

    private var player: Player2? = null

    private val playerView by lazy { findViewById<PlayerView>(R.id.player) }
    private val overlay by lazy { findViewById<VideoBoxVotingOverlayView>(R.id.voting_overlay) }
    private val progress by lazy { findViewById<ProgressBar>(R.id.voting_progress) }

    /**
     * Set only by the first bind and never replaced, so it also marks that initialization has run,
     * and onResume re-sends the step from that first bind.
     */
    private var lastState: VideoBoxesVotingScreenState? = null
    /**
     * Assigned only in initialize. Every other access is guarded by lastState being non-null,
     * which is set in the same call.
     */
    lateinit var viewModel: VotingViewModel
    private val scope = MainScope()
    /**
     * Kept so detach can cancel the collection and attach can tell whether one is already running.
     */
    private var stateJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resubscribes only after a first bind has initialized the view model and when no
        // collection is active, so an attach before any bind does nothing.
        if (lastState != null && stateJob?.isActive != true) {
            stateJob = viewModel.state.onEach(::handleState).launchIn(scope)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stateJob?.cancel()
        stateJob = null
        // Detaching ends playback as well, and a new Initialized state must arrive for a player to
        // be created again.
        releasePlayer()
    }

    private fun releasePlayer() {
        // Nulling the field after destroy turns repeated calls into no-ops.
        player?.let { it.destroy() }
        player = null
    }

    private fun sendIntent(intent: VotingViewModel.Intent2) {
        // trySend never suspends, and an intent it cannot deliver is dropped.
        viewModel.intents.trySend(intent).isSuccess
    }

    override fun onResume() {
        // Before any bind lastState is null and nothing is sent.
        lastState?.step?.let { sendIntent(VotingViewModel.Intent2.StepLoaded(it)) }
    }

    private fun handleState(state: VotingViewModel.ViewState) {
        when (state) {
            VotingViewModel.ViewState.Idle -> {
                // do nothing
            }

            is VotingViewModel.ViewState.Initialized -> {
                startPlayback(state)
            }

            VotingViewModel.ViewState.ShowNothing -> {
                renderLoadedState(state)
            }

            is VotingViewModel.ViewState.ShowQuestion -> {
                renderSelectedState(state)
            }

            is VotingViewModel.ViewState.ShowQuestionAndAnswers -> {
                renderTimeoutState(state)
            }

            is VotingViewModel.ViewState.ShowResult -> {
                renderErrorState(state)
            }

            VotingViewModel.ViewState.VotingFinished -> {
                // If no UI mediator is found, nothing happens.
                findUiMediator()?.resumeFlow()
            }

            VotingViewModel.ViewState.HideQuestion -> {
                renderInitialState(state)
            }

            is VotingViewModel.ViewState.VotingUpdated -> {
                renderResultState(state)
            }
        }
    }

    private fun renderResultState(state: VotingViewModel.ViewState.VotingUpdated) {
        overlay.render(state)
    }

    private fun renderInitialState(state: VotingViewModel.ViewState) {
        overlay.render(state)
    }

    private fun renderLoadedState(state: VotingViewModel.ViewState) {
        overlay.render(state)
    }

    private fun initialize(state: VideoBoxesVotingScreenState) {
        overlay.setUiInteraction(state.step)
        viewModel = VotingViewModel()
        lastState = state

        stateJob = viewModel.state.onEach(::handleState).launchIn(scope)
    }

    override fun bind(state: VideoBoxesVotingScreenState) {
        // The first bind initializes the screen, and each later bind forwards its step to the
        // existing view model.
        if (lastState != null) {
            sendIntent(VotingViewModel.Intent2.StepUpdated(state.step))
        } else {
            initialize(state)
        }
    }


    private fun startPlayback(state: VotingViewModel.ViewState.Initialized) {
        overlay.render(state)
        // Stays visible until the first position report hides it.
        progress.visibility = View.VISIBLE
        // The factory's lambda receives the new player as its receiver, and the stored reference
        // is later used for pause and release.
        player = omniPlayerFactory.createPlayer { configurePlayer(this, state) }
    }

    private fun configurePlayer(player: Player2, state: VotingViewModel.ViewState.Initialized) {
        val stateHolder = stateHolderFactory.create(player)
        val lifecycleOwner = this.findViewTreeLifecycleOwner()

        player.setPlayerView(playerView)
        playerView.setResizeMode(ResizeMode.FixedHeight)

        // The state's videoId is requested as an on-demand stream.
        val contentResource = ContentPlaybackRequest(MediaInfo2(state.videoId, StreamType.OnDemand))
        player.load(contentResource)

        // Events are collected in the view tree's lifecycle scope, not in scope. If no lifecycle
        // owner is found, the video still plays but no position or end intents are sent.
        lifecycleOwner?.lifecycleScope?.launch {
            stateHolder.state.collect { playerState ->
                when (playerState) {
                    is PlayerEvent2.PositionChange -> {
                        // Position is reported in milliseconds, the view model expects seconds
                        sendIntent(VotingViewModel.Intent2.PositionChanged(playerState.position / 1000.0))
                        progress.visibility = View.GONE
                    }

                    PlayerEvent2.PlaybackEnded -> {
                        // Tells the view model that the video has reached its end.
                        sendIntent(VotingViewModel.Intent2.PlaybackFinished)
                    }

                    else -> Unit
                }
            }
        }
        // Playback starts only after the content is loaded and the state holder collection has
        // been launched.
        player.play()
        logger.warning()?.log(null) { "OmniVideoBoxVotingScreen >> Started playing content resource: $contentResource" }
    }

    private fun renderSelectedState(state: VotingViewModel.ViewState.ShowQuestion) {
        overlay.render(state)
    }

    private fun renderTimeoutState(state: VotingViewModel.ViewState.ShowQuestionAndAnswers) {
        overlay.render(state)
    }

    private fun renderErrorState(state: VotingViewModel.ViewState.ShowResult) {
        overlay.render(state)
    }

    override fun onPause() {
        // Only pauses, and the player is kept until the view is detached.
        player?.pause()
    }
}
