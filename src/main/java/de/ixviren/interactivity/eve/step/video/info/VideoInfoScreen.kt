/*
 * Shows a muted video preview with text or action overlays that are driven by a
 * VideoInfoViewModel. bind creates the view model, collects its state flow on the main thread and
 * sends StepLoaded. handleState reacts to an Initialized state by building an OasisPlayer, whose
 * position and end events are sent back as intents. Later states switch between the text overlay
 * and the action overlay, or resume the surrounding flow. Pause and resume release and rebuild the
 * player from the last loaded video. Window attach and detach restart and cancel the state
 * collection.
 */
package de.ixviren.interactivity.eve.step.video.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.VideoJson
import de.ixviren.interactivity.eve.step.video.info.VideoInfoViewModel.VideoState
import de.ixviren.interactivity.eve.step.video.info.VideoInfoViewModel.VideoIntent
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.renmezo.oasisplayer.widget.video.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.media.GradientFactory
import app.media.ShapeDrawables
import app.media.contextDpToPx
import app.media.toContentResource
import garbezo.CoreEvent
import video.playback.PlaybackSession
import player.control.OasisPlayer
import scaling.ResizeMode
import app.screen2.ContentScreen
import app.screen2.InteractionScreenState
import app.screen2.ScreenBinder
import voting.ui.findUiMediator
import voting.ui.resolveTheme

@Deprecated("Please use OmniVideoInfoScreen", ReplaceWith("de.ixviren.interactivity.eve.step.video.info.OmniVideoInfoScreen"))
class VideoInfoScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ScreenBinder<InteractionScreenState.VideoInfoScreenState>, ContentScreen {

    private val progress by lazy { findViewById<ProgressBar>(R.id.video_info_progress) }
    private val player by lazy { findViewById<PlayerView>(R.id.video_info_video) }
    private val textBackground by lazy { findViewById<View>(R.id.video_info_background) }
    private val textTitle by lazy { findViewById<TextView>(R.id.video_info_title) }
    private val textCopy by lazy { findViewById<TextView>(R.id.video_info_subtitle) }
    private val textContainer by lazy { findViewById<ConstraintLayout>(R.id.video_info_container) }
    private val textButton by lazy { findViewById<PrimaryButton>(R.id.voting_info_button) }
    private val actionButton by lazy { findViewById<PrimaryButton>(R.id.voting_action_button) }
    private val actionBackground by lazy { findViewById<View>(R.id.voting_action_bg) }
    private val ds by DesignSystem.get()

    private var playerController: OasisPlayer? = null
    private var boundState: InteractionScreenState.VideoInfoScreenState? = null
    private var loadedVideo: VideoJson? = null
    /**
     * Collection runs on Dispatchers.Main, so handleState may touch views directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var statesJob: Job? = null
    /**
     * Set only in bind. Reading it before bind throws, which is why onAttachedToWindow checks
     * boundState first.
     */
    lateinit var viewModel: VideoInfoViewModel

    override fun bind(state: InteractionScreenState.VideoInfoScreenState) {
        // A screen binds only once. Later calls, even with a different state, are ignored.
        if (boundState != null) {
            return
        }
        viewModel = VideoInfoViewModel()
        boundState = state
        statesJob = viewModel.stateFlow.onEach(::handleState).launchIn(scope)

        applyDesignSystem()
        // StepLoaded is sent only after collection has started.
        sendIntent(VideoIntent.StepLoaded(state.step))
    }

    private fun handleState(videoState: VideoState) {
        when (videoState) {
            is VideoState.TriggerAction -> {
                textContainer.isGone = true
                actionButton.setText(videoState.title)
                actionButton.isVisible = true
                // Each click on the action button resumes the flow through the mediator found from
                // the button. If no mediator is found, nothing happens.
                actionButton.setOnClickListener { onActionClick(actionButton, it) }
                actionBackground.isVisible = true
                actionBackground.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in))
            }
            is VideoState.TriggerTextOverlay -> {
                actionButton.isGone = true
                actionBackground.isGone = true
                textTitle.text = videoState.title
                textCopy.text = videoState.copy
                textContainer.isVisible = true
                // When cta is null, this branch leaves the button's visibility and click listener
                // as they were.
                videoState.cta?.let { ctaText ->
                    textButton.setText(ctaText)
                    textButton.isVisible = true
                    textButton.setOnClickListener { findUiMediator(this)?.resumeFlow() }
                }
                textContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in))
            }
            // Dismissal resumes the flow at once and does not hide any overlay first.
            VideoState.Dismissed -> findUiMediator(this)?.resumeFlow()
            VideoState.Idle -> {}
            is VideoState.Initialized -> {
                loadVideo(videoState.video)
            }
            VideoState.Hidden -> {}
        }
    }

    private fun onActionClick(view: PrimaryButton, it: View?) {
        val uiMediator = findUiMediator(view)
        uiMediator?.resumeFlow()
    }

    override fun onResume() {
        if (player != null) {
            playerController?.resume()
            // onPause nulls the controller, so on resume it is rebuilt from loadedVideo. If no
            // video has been loaded yet, loadVideo returns early.
            if (playerController == null) loadVideo(loadedVideo)
        }
        player.isVisible = true
    }

    override fun onPause() {
        playerController?.pause()
        // The controller is released and dropped rather than only paused, so that onResume builds
        // a fresh one.
        playerController?.release(onReleased = { })
        playerController = null
        player.isVisible = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts collection on reattach, but only after bind has run and only if collection is
        // not already running.
        if (boundState != null && statesJob == null) {
            statesJob = viewModel.stateFlow.onEach(::handleState).launchIn(scope)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nulling the job lets onAttachedToWindow subscribe again.
        statesJob?.cancel()
        statesJob = null
        playerController?.release(onReleased = { })
    }

    private fun loadVideo(video: VideoJson?) {
        video ?: return
        // The video is stored before the resource check, so that resume retries with it even when
        // this attempt returns early.
        loadedVideo = video
        val resource = video.toContentResource() ?: return
        val session = PlaybackSession.instance
        val client = session?.client
        // Without a playback client no player is created, but the progress bar below is still
        // shown.
        if (client != null) {
            playerController?.pause()
            // Any previous controller is paused and released before it is replaced.
            playerController?.release(onReleased = {})
            val controller = OasisPlayer(client)
            controller.attachView(player)
            player.setResizeMode(ResizeMode.FixedHeight)
            controller.load(resource)
            controller.seekTo(0)
            controller.addListener(CoreEvent.POSITION_CHANGE) { data ->
                data?.get("position")?.let {
                    // The position arrives as an untyped value and is parsed through its string
                    // form. A non-numeric value throws NumberFormatException.
                    val position = it.toString().toDouble()
                    sendIntent(VideoIntent.PositionChanged(position))
                    // The spinner shown at the end of loadVideo stays up until the first position
                    // event arrives.
                    progress.isGone = true
                }
            }
            controller.addListener(CoreEvent.PLAYLIST_END) {
                // Reaching the end of the playlist sends Reset to the view model.
                sendIntent(VideoIntent.Reset)
            }
            // The preview plays muted
            controller.setVolume(0.0)
            playerController = controller
        }
        progress.isVisible = true
    }

    private fun applyDesignSystem() {
        val theme = resolveTheme()
        val designTheme = ds.getTheme(theme)
        val modalBgColor = ds.getColorInt(designTheme.styles.modal.backgroundColor.default)
        // The corner radius is 16 dp, converted to pixels for the current display.
        textBackground.background = ShapeDrawables.buildRoundedShape(
            modalBgColor,
            contextDpToPx(context, 16)
        )
        ds.applyTextColor(
            textTitle,
            designTheme.styles.modal.textColor.default,
            ds.getTheme(theme).emphasis.full
        )
        // The headline small style is nullable, so level5 may be null here.
        ds.applyTypography(textTitle, ds.getTheme(theme).styles.headline.small?.level5)

        ds.applyTextColor(
            textCopy,
            designTheme.styles.modal.textColor.default,
            ds.getTheme(theme).emphasis.high
        )
        ds.applyTypography(textCopy, ds.getTheme(theme).styles.bodytext.small)

        actionBackground.setBackgroundDrawable(GradientFactory.createTopShadow())
    }

    private fun sendIntent(intent: VideoIntent) {
        // trySend does not suspend. If the channel cannot take the intent, it is dropped without
        // an error.
        viewModel.intents.trySend(intent).isSuccess
    }
}
