/*
 * A screen that plays a muted video and then shows either a text card or an action button, driven
 * by the states of a VideoInfoViewModel. bind creates the view model, subscribes render to its
 * state flow on a main-thread scope, styles the views and sends a Load intent. Player position and
 * playlist-end events go back to the view model as intents, which may lead to new states.
 * Detaching cancels the subscription and reattaching restores it. onStart and onStop resume and
 * stop the current player.
 */
package de.renmezo.eve_core.step.video_info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import b90.BoxResult.ViewState
import b90.ScreenLifecycle
import db0.VideoPlayer
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import de.renmezo.oasisplayer.widget.video.PlayerView
import ja0.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import o90.VideoInfoViewModel
import o90.VideoInfoViewModel.Intent
import o90.VideoInfoViewModel.State
import ob0.ResizeMode
import r90.PlayerManager
import s90.BackgroundFactory
import s90.DimensionUtils
import s90.GradientFactory
import s90.VideoResourceMapper
import u90.ThemeResolver
import unnamed.VideoJson

public class VideoInfoScreen
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr),
    ScreenLifecycle {
    // --- Views
    private val progress: ProgressBar by lazy { findViewById(R.id.video_info_progress) }
    // Each lookup runs on first access, so the child views must already be in this layout by then.
    private val player: PlayerView by lazy { findViewById(R.id.video_info_video) }
    private val textBackground: View by lazy { findViewById(R.id.video_info_background) }
    private val textTitle: TextView by lazy { findViewById(R.id.video_info_title) }
    private val textCopy: TextView by lazy { findViewById(R.id.video_info_subtitle) }
    private val textContainer: ConstraintLayout by lazy { findViewById(R.id.video_info_container) }
    private val textButton: PrimaryButton by lazy { findViewById(R.id.voting_info_button) }
    private val actionButton: PrimaryButton by lazy { findViewById(R.id.voting_action_button) }
    private val actionBackground: View by lazy { findViewById(R.id.voting_action_bg) }

    // --- Player
    private var videoPlayer: VideoPlayer? = null

    // --- Styling and scope
    private val designSystem = DesignSystem.getLazy(context)
    // Main dispatcher keeps render on the UI thread; only statesJob is cancelled, never the scope
    // itself.
    private val scope = CoroutineScope(Dispatchers.Main)
    // Null means no live subscription, which lets onAttachedToWindow resubscribe without doubling
    // up.
    private var statesJob: Job? = null

    // --- Model
    lateinit var viewModel: VideoInfoViewModel
    // Also serves as the bound flag: once set, later bind calls return early.
    private var viewState: ViewState? = null

    // Resolves the theme config from this view's context, then colours the text card background
    // with a 16 dp corner value and applies colour, emphasis and typography to title and copy.
    private fun applyTheme() {
        val config = ThemeResolver.resolveConfig(this)
        val voteDesign = designSystem.getDesign(config)

        // Apply text background style
        textBackground.background =
            BackgroundFactory.createBackground(
                designSystem.resolveColorWithDefaults(voteDesign.components().modal.backgroundColor.default),
                DimensionUtils.toPixels(context, 16),
            )

        // Apply title text style
        designSystem.setTextColor(
            textTitle,
            voteDesign.components().modal.textColor.default,
            designSystem.getDesign(config).emphasis().full,
        )
        designSystem.applyTypography(textTitle, designSystem.getDesign(config).components().headline.small?.level5)

        // Apply copy text style
        designSystem.setTextColor(
            textCopy,
            voteDesign.components().modal.textColor.default,
            designSystem.getDesign(config).emphasis().high,
        )
        designSystem.applyTypography(textCopy, designSystem.getDesign(config).components().bodytext.small)

        // Gradient behind the action button, shown only in the ActionButton state.
        actionBackground.setBackgroundDrawable(GradientFactory.create())
    }

    private fun sendIntent(intent: Intent) {
        // trySend does not suspend; if the channel rejects the intent it is dropped and not
        // retried.
        viewModel.intents().trySend(intent).isSuccess
    }

    private fun render(state: State) {
        when (state) {
            // Empty and Loading leave the views as they are.
            State.Empty -> Unit
            State.Dismissed -> {
                // Navigation back happens only if a flow controller can be resolved from this
                // view.
                ThemeResolver.resolveFlowController(this)?.goBack()
            }
            State.Loading -> Unit
            is State.Playing -> {
                startVideo(state.video)
            }
            is State.ActionButton -> {
                // Swaps the text card for the action button and slides in its gradient background.
                textContainer.isVisible = false
                actionButton.text = state.text
                actionButton.isVisible = true
                actionBackground.isVisible = true
                actionButton.setOnClickListener { onActionClick(it) }
                actionBackground.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in))
            }
            is State.Text -> {
                actionButton.isVisible = false
                actionBackground.isVisible = false
                textTitle.text = state.title
                textCopy.text = state.subtitle
                textContainer.isVisible = true
                // With no button text the text button is left untouched, keeping any earlier text
                // and visibility.
                state.buttonText?.let {
                    textButton.text = it
                    textButton.isVisible = true
                    textButton.setOnClickListener { onTextClick(it) }
                }
                textContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in))
            }
        }
    }

    private fun onActionClick(view: View) {
        ThemeResolver.resolveFlowController(this)?.goBack()
    }

    private fun onTextClick(view: View) {
        ThemeResolver.resolveFlowController(this)?.goBack()
    }

    // Any null along the chain stops the setup. If the content maps but no player context exists,
    // only the spinner is shown.
    private fun startVideo(video: VideoJson?) {
        video?.let {
            VideoResourceMapper.toContentResource(it)?.let { content ->
                PlayerManager.instance()?.playerContext()?.let { context ->
                    videoPlayer?.let { video ->
                        video.pause()
                        // The previous player is paused and stopped before a new one replaces it,
                        // so two players never run at once.
                        video.stop { }
                    }
                    val player = VideoPlayer(context)
                    player.attachView(this.player)
                    this.player.resizeMode = ResizeMode.FixedHeight
                    player.load(content)
                    player.seekTo(0)

                    player.on(PlayerEvent.POSITION_CHANGE) {
                        // The position value is parsed through its string form, e.g. 3 becomes "3"
                        // and then 3.0.
                        val position = it?.get("position")?.toString()?.toDouble()
                        position?.let {
                            sendIntent(Intent.PositionChanged(it))
                            // The first position report means playback has started, so the spinner
                            // is hidden.
                            progress.isVisible = false
                        }
                    }
                    player.on(PlayerEvent.PLAYLIST_END) {
                        sendIntent(Intent.PlaylistEnd)
                    }
                    player.volume = 0.0
                    videoPlayer = player
                }
                // The spinner stays visible until the first position event arrives.
                progress.isVisible = true
            }
        }
    }

    override fun onStart() {
        // Resumes only an existing player; before startVideo there is nothing to resume.
        if (this.player != null) videoPlayer?.resume()
        this.player.isVisible = true
    }

    override fun onStop() {
        videoPlayer?.pause()
        videoPlayer?.stop {}
        this.player.visibility = View.GONE
    }

    public fun bind(state: ViewState) {
        // A second bind is ignored, so the view model and subscription are created only once.
        if (viewState != null) {
            return
        }
        viewModel = VideoInfoViewModel(VideoInfoViewModel.State.Loading)
        viewState = state
        // Subscribing before sending Load ensures the states that follow Load are rendered.
        statesJob = viewModel.states().onEach { render(it) }.launchIn(scope)
        applyTheme()
        sendIntent(Intent.Load(state.videoId()))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a bound screen that lost its subscription on detach subscribes again.
        if (viewState != null && statesJob == null) {
            statesJob = viewModel.states().onEach { render(it) }.launchIn(scope)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        statesJob?.cancel()
        statesJob = null
        // Stops playback when the view leaves the window, so the player does not keep running
        // unseen.
        videoPlayer?.stop { }
    }
}
