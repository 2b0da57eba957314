/*
 * Shows an info step, either as a regular card with title, subtitle, call-to-action button, link
 * and a cover image or background video, or as a fullscreen variant, and hands control back to the
 * surrounding flow when the user continues or playback ends. bind picks the layout, creates a
 * StepViewModel, collects its state flow on uiScope and sends ShowStep. handleState then renders
 * each StepState. startOrResumeVideo builds a player whose position events go back to the view
 * model as Seek intents. onResume and onPause play or pause that player, and detaching cancels the
 * state collector and destroys the player.
 */
package de.ixviren.interactivity.eve.step.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import de.ixviren.interactivity.eve.EveLoggerProvider
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.VideoJson
import de.ixviren.interactivity.eve.step.info.StepViewModel.StepState
import de.ixviren.interactivity.eve.step.info.StepViewModel.StepIntent
import de.ixviren.interactivity.eve.ui.component.CenterTopImageView
import de.ixviren.interactivity.eve.ui.component.LinkButton
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.ixviren.omniplayer.player.ui.PlayerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.media.ShapeDrawables
import app.media.StreamProfile
import app.media.appendProfile
import app.media.contextDpToPx
import app.media.toPlayerContent
import app.playback.OmniPlayerFactory
import app.playback.PlaybackStateHolder
import app.playback.PlayerEvent2
import app.model.Player2
import app.screen2.ContentScreen
import app.screen2.InteractionScreenState.VideoIntroScreenState
import app.screen2.ScreenBinder
import voting.ui.findUiMediator
import voting.ui.resolveTheme

/**
 * bind must run before any intent is sent or any state is handled, because viewModel and the text
 * and button fields are lateinit and are first set there.
 */
class OmniInfoScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OmniInfoScreenBase(context, attrs, defStyleAttr), ContentScreen, ScreenBinder<VideoIntroScreenState> {

    private val logger by EveLoggerProvider.getLogger()

    /**
     * Both factories must be assigned from outside before a state carrying a video reaches
     * startOrResumeVideo; otherwise reading them throws UninitializedPropertyAccessException.
     */
    lateinit var stateHolderFactory: PlaybackStateHolder.Factory
    lateinit var omniPlayerFactory: OmniPlayerFactory

    /**
     * These four are reassigned by applyRegularLayout or applyFullscreenLayout, so they point into
     * whichever container was applied last.
     */
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var button: PrimaryButton
    private lateinit var link: LinkButton

    /**
     * Non-null from a successful video start until releasePlayer.
     */
    private var omniPlayer: Player2? = null
    /**
     * Only the first bind stores this and builds the view model; later binds just re-apply the
     * layout.
     */
    private var currentScreenState: VideoIntroScreenState? = null
    private var isActive: Boolean = false

    private lateinit var viewModel: StepViewModel

    private val ds by DesignSystem.get()

    /**
     * Each lazy lookup is resolved on first access, so the inflated hierarchy must already contain
     * these ids by then.
     */
    private val progress by lazy { findViewById<ProgressBar>(R.id.info_progress) }
    private val image by lazy { findViewById<CenterTopImageView>(R.id.info_image) }

    private val regularContainer by lazy { findViewById<ConstraintLayout>(R.id.regular_info_container) }
    private val fullscreenContainer by lazy { findViewById<ConstraintLayout>(R.id.fullscreen_info_container) }

    private val actionBackground by lazy { findViewById<View>(R.id.info_action_bg) }
    private val actionButton by lazy { findViewById<PrimaryButton>(R.id.info_action_button) }

    private val playerView by lazy { findViewById<PlayerView>(R.id.info_player) }

    /**
     * Runs the view-model state collector on the main thread; detaching cancels its children but
     * not the scope itself.
     */
    private val uiScope = MainScope()

    override fun bind(state: VideoIntroScreenState) {
        applyLayout(state.layoutType)

        if (currentScreenState != null) return
        currentScreenState = state

        viewModel = StepViewModel(StepState.Uninitialized)

        // Every state the view model emits is passed to handleState on uiScope.
        viewModel.state.onEach(::handleState).launchIn(uiScope)

        applyLayout(state.layoutType)

        // The step content goes to the view model as an intent instead of being rendered here;
        // rendering happens when the resulting state reaches handleState.
        sendIntent(StepIntent.ShowStep(state))
    }

    /**
     * Returns without touching any view when the video is null or toPlayerContent yields null.
     */
    private fun startOrResumeVideo(videoJson: VideoJson?) {
        if (videoJson == null) return

        videoJson.toPlayerContent()?.also {
            // Inside this block the receiver is the player being built, which is why this is
            // handed to the state-holder factory before content is loaded and played.
            omniPlayer = omniPlayerFactory.createPlayer {
                val stateHolder = stateHolderFactory.create(this)
                setPlayerView(playerView)
                load(it)

                // Player events are collected in the view tree's lifecycle scope, not uiScope, so
                // onDetachedFromWindow does not cancel this collector; with no lifecycle owner, no
                // events are observed.
                findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    stateHolder.state.collect { event ->
                        logger.w { "OmniInfoScreen >> Received player event: $event" }

                        when (event) {
                            // Reaching the end of playback continues the flow, just as the
                            // call-to-action button does.
                            PlayerEvent2.PlaybackEnded -> {
                                findUiMediator()?.resumeFlow()
                            }

                            is PlayerEvent2.PositionChange -> {
                                // The position is treated as milliseconds, so 12500 becomes 12.5
                                // seconds.
                                val seconds = event.position / 1_000.0
                                sendIntent(StepIntent.Seek(seconds))

                                // The first position update hides the loading spinner and the
                                // cover image.
                                progress.isGone = true
                                image.isGone = true
                            }

                            else -> { /* Other player events are ignored. */
                            }
                        }
                    }
                }

                play()

                logger.w { "OmniInfoScreen >> Started playing content resource: $it" }
            }

            // The spinner shown here stays until the first PositionChange hides it.
            progress.isVisible = true
            playerView.isVisible = true
        }
    }

    /**
     * Only the exact string "fullscreen" selects the fullscreen layout; null and any other value
     * fall back to the regular one. Styling comes after the layout branch because the branch
     * reassigns title and subtitle.
     */
    private fun applyLayout(layoutType: String?) {
        when (layoutType) {
            "fullscreen" -> applyFullscreenLayout()
            else -> applyRegularLayout()
        }

        val androidTheme = resolveTheme()

        // Title and subtitle share the modal text color but use full and high emphasis
        // respectively.
        ds.applyTextColor(title, ds.getTheme(androidTheme).styles.modal.textColor.default, ds.getTheme(androidTheme).emphasis.full)
        ds.applyTypography(title, ds.getTheme(androidTheme).styles.headline.small?.level5)

        ds.applyTextColor(subtitle, ds.getTheme(androidTheme).styles.modal.textColor.default, ds.getTheme(androidTheme).emphasis.high)
        ds.applyTypography(subtitle, ds.getTheme(androidTheme).styles.bodytext.small)
    }

    private fun applyRegularLayout() {
        val androidTheme = resolveTheme()

        title = findViewById(R.id.info_title)
        subtitle = findViewById(R.id.info_subtitle)
        button = findViewById(R.id.info_button)
        link = findViewById(R.id.info_link)

        // The container and this view both get the modal background color.
        regularContainer.setBackgroundColor(ds.getColorInt(ds.getTheme(androidTheme).styles.modal.backgroundColor.default))
        setBackgroundColor(ds.getColorInt(ds.getTheme(androidTheme).styles.modal.backgroundColor.default))
        regularContainer.isVisible = true
    }

    private fun applyFullscreenLayout() {
        val androidTheme = resolveTheme()

        title = findViewById(R.id.fullscreen_title)
        subtitle = findViewById(R.id.fullscreen_subtitle)
        button = findViewById(R.id.fullscreen_button)
        link = findViewById(R.id.fullscreen_link)

        // The container and this view both get a 16dp rounded shape in the modal background color.
        fullscreenContainer.background =
            ShapeDrawables.buildRoundedShape(ds.getColorInt(ds.getTheme(androidTheme).styles.modal.backgroundColor.default), context.contextDpToPx(16).toFloat())
        background =
            ShapeDrawables.buildRoundedShape(ds.getColorInt(ds.getTheme(androidTheme).styles.modal.backgroundColor.default), context.contextDpToPx(16).toFloat())

        // The cast requires playerView's parent to be a ConstraintLayout; the player is then
        // pinned to the parent's top.
        val constraintLayoutParams = playerView.layoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        playerView.requestLayout()
    }

    /**
     * Calling this again once the player is cleared does nothing.
     */
    private fun releasePlayer() {
        omniPlayer?.destroy()
        omniPlayer = null
    }

    private fun sendIntent(intent: StepIntent) {
        // trySend never suspends; if the channel refuses the intent, it is dropped and the result
        // is ignored.
        viewModel.intents.trySend(intent).isSuccess
    }

    override fun onResume() {
        isActive = true
        omniPlayer?.play()
        playerView.isVisible = true
    }

    override fun onPause() {
        isActive = false
        omniPlayer?.pause()
        playerView.isGone = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The state collector stops first so handleState no longer runs, then the player is
        // destroyed.
        uiScope.coroutineContext.cancelChildren()
        releasePlayer()
    }

    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)
    }

    private fun handleState(state: StepState) {
        when(state) {
            StepState.Hidden -> {
            }
            StepState.Uninitialized -> {
                // Initial state of the view model; nothing to show.
            }
            // Idle continues the flow at once, without user input.
            StepState.Idle -> {
                findUiMediator()?.resumeFlow()
            }
            is StepState.InitializedDefault -> {
                title.text = state.title
                subtitle.text = state.subtitle

                // The subtitle is shown only when the title is non-empty.
                if (!state.title.isNullOrEmpty()) {
                    title.isVisible = true
                    subtitle.isVisible = true
                }

                // Without a CTA label, the button falls back to the label_next string.
                val ctaValue = state.cta?.label ?: button.context.getString(R.string.label_next)
                button.setText(ctaValue)

                state.cta?.icon?.let { button.setIcon(it) }

                button.isVisible = true
                button.setOnClickListener {
                    it.findUiMediator()?.resumeFlow()
                }

                link.setup(state.link)

                // A background video takes precedence: the return skips the cover image, so the
                // image loads only when there is no video.
                state.backgroundVideo?.let {
                    startOrResumeVideo(it)
                    return
                }

                // The cover URI gets the EVE_SDK_COVER profile appended and is loaded without
                // Glide transformations.
                state.image?.let { uri ->
                      Glide.with(context)
                          .load(uri.appendProfile(StreamProfile.EVE_SDK_COVER))
                          .dontTransform()
                          .into(image)
                      image.isVisible = true
                }
            }
            is StepState.InitializedFullscreen -> {
                startOrResumeVideo(state.video)
            }
            is StepState.TriggerAction -> {
                // The regular card is replaced by the action button over a background that slides
                // in; tapping the button continues the flow.
                regularContainer.isGone = true

                actionButton.setText(state.title)
                actionButton.isVisible = true
                actionBackground.isVisible = true
                actionButton.setOnClickListener {
                    findUiMediator()?.resumeFlow()
                }

                actionBackground.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in))
            }
            is StepState.TriggerTextOverlay -> {
                // The action overlay is hidden, and the text overlay reuses the current title,
                // subtitle, button and link fields.
                actionButton.isGone = true
                actionBackground.isGone = true

                title.text = state.title
                subtitle.text = state.copy

                // Here cta is a plain string, with the same label_next fallback.
                val localCtaValue = state.cta ?: button.context.getString(R.string.label_next)
                button.setText(localCtaValue)
                button.isVisible = true

                // Resume the flow once the user taps the button.
                button.setOnClickListener { it.findUiMediator()?.resumeFlow() }

                link.setup(state.link)

                // The overlay swaps the regular container for the fullscreen one, which then
                // slides in.
                regularContainer.isGone = true
                fullscreenContainer.isVisible = true

                fullscreenContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in))
            }
        }
    }
}
