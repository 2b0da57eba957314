/*
 * A custom view that plays a video step and then shows either a text overlay or an action button.
 * bind creates a view model, renders its states on a main-thread scope, applies the theme and
 * sends StepLoaded. An Initialized state builds a player through the injected factories. That
 * player's playback events flow back into the view model as position and reset intents. The two
 * factories must be assigned before an Initialized state arrives, and detaching from the window
 * destroys the player and cancels the scope.
 */
package de.ixviren.interactivity.eve.step.video.info

import app.media.contextDpToPx
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.media.GradientFactory
import app.media.ShapeDrawables
import app.media.contextDpToPx
import app.media.toPlayerContent

import app.model.Player2

import app.logging.Logger

import app.playback.OmniPlayerFactory
import app.playback.PlaybackStateHolder
import app.playback.PlayerEvent2

import app.screen2.ContentScreen
import app.screen2.InteractionScreenState.VideoInfoScreenState
import app.screen2.ScreenBinder

import scaling.ResizeMode

import voting.ui.findUiMediator
import voting.ui.resolveTheme

import de.ixviren.interactivity.eve.EveLoggerProvider
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.VideoJson
import de.ixviren.interactivity.eve.step.video.info.VideoInfoViewModel.VideoState
import de.ixviren.interactivity.eve.step.video.info.VideoInfoViewModel.VideoIntent
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.ixviren.omniplayer.player.ui.PlayerView

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OmniVideoInfoScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OmniVideoInfoScreenBase(context, attrs, defStyleAttr), ContentScreen, ScreenBinder<VideoInfoScreenState> {

    private val logger: Logger by EveLoggerProvider.getLogger()

    /**
     * Read only inside loadPlayer, so it must be assigned before the view model emits Initialized,
     * or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var omniPlayerFactory: OmniPlayerFactory

    lateinit var stateHolderFactory: PlaybackStateHolder.Factory

    private var player: Player2? = null
    private var playerStateJob: Job? = null
    /**
     * A non-null value marks the screen as bound, which makes every later bind call a no-op.
     */
    private var screenState: VideoInfoScreenState? = null

    /**
     * Created in bind; sendIntent before bind throws because this is still uninitialized.
     */
    lateinit var viewModel: VideoInfoViewModel

    private val progress: ProgressBar by lazy { findViewById(R.id.video_info_progress) }
    private val playerView: PlayerView by lazy { findViewById(R.id.video_info_video) }

    private val textBackground: View by lazy { findViewById(R.id.video_info_background) }
    private val textTitle: TextView by lazy { findViewById(R.id.video_info_title) }
    private val textCopy: TextView by lazy { findViewById(R.id.video_info_subtitle) }
    private val textContainer: ConstraintLayout by lazy { findViewById(R.id.video_info_container) }
    private val textButton: PrimaryButton by lazy { findViewById(R.id.voting_info_button) }

    private val actionButton: PrimaryButton by lazy { findViewById(R.id.voting_action_button) }
    private val actionBackground: View by lazy { findViewById(R.id.voting_action_bg) }

    private val ds: DesignSystem by DesignSystem.get()
    /**
     * Cancelled in onDetachedFromWindow, after which nothing launched in it runs, including state
     * rendering.
     */
    private val scope = MainScope()

    /**
     * The event collector is cancelled before the player is destroyed, so no further events from
     * it are turned into intents.
     */
    private fun releasePlayer() {
        playerStateJob?.cancel()
        playerStateJob = null
        player?.destroy()
        player = null
    }

    private fun sendIntent(intent: VideoIntent) {
        // trySend does not suspend; if the channel cannot accept the intent, it is dropped without
        // notice.
        viewModel.intents.trySend(intent).isSuccess
    }

    private fun handleState(state: VideoState) {
        when (state) {
            VideoState.Idle, VideoState.Hidden -> {
                // NOOP
            }

            is VideoState.Initialized -> {
                // Nothing is loaded when the state carries no video or it has no player content.
                loadPlayer(state.video)
            }

            VideoState.Dismissed -> {
                // If no mediator is found from this view, the dismissal has no effect.
                findUiMediator()?.resumeFlow()
            }

            is VideoState.TriggerTextOverlay -> {
                // Hiding the action views keeps the overlay and the action button from showing
                // together.
                actionButton.isVisible = false
                actionBackground.isVisible = false

                textTitle.text = state.title
                textCopy.text = state.copy
                textContainer.isVisible = true

                // With no cta, the button's visibility and click listener stay as they were.
                state.cta?.let {
                    textButton.setText(it)
                    textButton.isVisible = true
                    textButton.setOnClickListener {
                        findUiMediator()?.resumeFlow()
                    }
                }

                AnimationUtils.loadAnimation(context, R.anim.slide_in).also {
                    textContainer.startAnimation(it)
                }
            }

            is VideoState.TriggerAction -> {
                // Mirror of the overlay branch: the text container is hidden so only the action is
                // shown.
                textContainer.isVisible = false

                actionButton.apply {
                    setText(state.title)
                    isVisible = true
                    // the mediator is looked up from the button itself
                    setOnClickListener {
                        findUiMediator()?.resumeFlow()
                    }
                }

                actionBackground.isVisible = true
                AnimationUtils.loadAnimation(context, R.anim.slide_in).also {
                    actionBackground.startAnimation(it)
                }
            }
        }
    }

    private fun loadPlayer(video: VideoJson?) {
        video ?: return
        val content = video.toPlayerContent() ?: return

        // The spinner stays until the first PositionChange event hides it.
        progress.isVisible = true
        player = omniPlayerFactory.createPlayer {
            val playerStateHolder = stateHolderFactory.create(this)
            // Without a view-tree lifecycle owner, playerStateJob stays null, no events are
            // collected and the spinner is never hidden.
            val viewLifecycleOwner = findViewTreeLifecycleOwner()

            setPlayerView(playerView)
            playerView.setResizeMode(ResizeMode.FixedHeight)

            load(content)

            playerStateJob = viewLifecycleOwner?.lifecycleScope?.launch {
                playerStateHolder.state.collect {
                    // Reaching the end sends Reset to the view model.
                    if (it == PlayerEvent2.PlaybackEnded) {
                        sendIntent(VideoIntent.Reset)
                    } else if (it is PlayerEvent2.PositionChange) {
                        // Positions are treated as milliseconds and sent as seconds, e.g. 2500
                        // becomes 2.5.
                        sendIntent(VideoIntent.PositionChanged(it.position.toDouble() / 1000))
                        progress.isVisible = false
                    }
                }
            }

            play()
            // Logged at warning level, and only if the logger returns a warning channel.
            logger.warning()?.log(null) { "OmniVideoInfoScreen >> Started playing content resource: $content" }
        }
    }

    private fun applyTheme() {
        val theme = resolveTheme()
        val designSystemTheme = ds.getTheme(theme)

        // The null argument is passed as parseColor's fallback for the modal background colour.
        val bgColor = ds.parseColor(designSystemTheme.styles.modal.backgroundColor.default, null)
        // 16 dp is converted to pixels for the corner radius of the text card.
        textBackground.background = ShapeDrawables.buildRoundedShape(
            bgColor, context.contextDpToPx(16).toFloat()
        )

        // The title uses full emphasis and the copy uses high emphasis; both share the modal text
        // colour.
        ds.applyTextColor(textTitle, designSystemTheme.styles.modal.textColor.default, ds.getTheme(theme).emphasis.full)
        ds.applyTypography(textTitle, ds.getTheme(theme).styles.headline.small?.level5)

        ds.applyTextColor(textCopy, designSystemTheme.styles.modal.textColor.default, ds.getTheme(theme).emphasis.high)
        ds.applyTypography(textCopy, ds.getTheme(theme).styles.bodytext.small)

        // The action area gets a top-shadow gradient instead of the modal colour.
        actionBackground.setBackgroundDrawable(GradientFactory.createTopShadow())
    }

    override fun bind(state: VideoInfoScreenState) {
        // Binding happens once per view instance; later states are ignored.
        if (screenState != null) return

        viewModel = VideoInfoViewModel()
        screenState = state

        // States are rendered on the main scope, so handleState may touch views directly.
        viewModel.stateFlow.onEach { newState ->
            handleState(newState)
        }.launchIn(scope)

        applyTheme()
        // Sent last, after the collector is launched and the theme applied.
        sendIntent(VideoIntent.StepLoaded(state.step))
    }

    /**
     * Resumes playback if a player exists and shows the video surface again.
     */
    override fun onResume() {
        player?.play()
        playerView.isVisible = true
    }

    /**
     * Pauses playback and hides the surface while the screen is not active.
     */
    override fun onPause() {
        player?.pause()
        playerView.isVisible = false
    }

    /**
     * The player is released first, then the scope is cancelled, which also stops state rendering.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
        scope.cancel()
    }

}
