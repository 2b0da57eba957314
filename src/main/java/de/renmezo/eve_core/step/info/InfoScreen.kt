/*
 * Renders an info step as a view that picks a regular or fullscreen layout, styles its title and
 * subtitle from the design system, and then shows content driven by a state flow. The first
 * bindState call creates the EasyTracker2 model, collects its stateFlow on the main dispatcher
 * into handleState, and sends a Start intent. handleState fills text, buttons, image or video, or
 * closes the flow controller. The video path builds a muted VideoPlayer whose position events hide
 * the spinner and image and send PositionChanged intents back to the model. Lifecycle callbacks
 * pause and resume the player, and detaching cancels collection and releases the player.
 */
package de.renmezo.eve_core.step.info

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import b90.EpgNowViewState
import b90.ScreenLifecycle
import com.bumptech.glide.Glide
import db0.VideoPlayer
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.CenterTopImageView
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.component.SecondaryButton
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import de.renmezo.oasisplayer.widget.video.PlayerView
import i90.EasyTracker2
import ja0.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.JsonElement
import r90.PlayerManager
import s90.BackgroundFactory
import s90.DimensionUtils
import s90.ImageLoader
import s90.VideoResourceMapper
import u90.ThemeResolver
import unnamed.VideoJson

class InfoScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ScreenLifecycle {

    /**
     * Views are looked up lazily on first read, so they must not be touched before the layout's
     * children exist.
     */
    private val progress by lazy { findViewById<ProgressBar>(R.id.info_progress) }
    private val image by lazy { findViewById<CenterTopImageView>(R.id.info_image) }
    private val regularContainer by lazy { findViewById<ConstraintLayout>(R.id.regular_info_container) }
    private val fullscreenContainer by lazy { findViewById<ConstraintLayout>(R.id.fullscreen_info_container) }
    private val actionBackground by lazy { findViewById<View>(R.id.info_action_bg) }
    private val actionButton by lazy { findViewById<PrimaryButton>(R.id.info_action_button) }
    private val playerView by lazy { findViewById<PlayerView>(R.id.info_player) }
    private val designSystem = DesignSystem.getLazy(context)
    /**
     * The Main dispatcher keeps handleState on the UI thread. Once onDetachedFromWindow cancels
     * this scope, anything launched into it again is cancelled immediately.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Assigned only in the first bindState call, so sendIntent before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EasyTracker2
    /**
     * Guards one-time setup: once non-null, later bindState calls only reapply the layout type.
     */
    private var lastState: EpgNowViewState.Ready? = null
    private var player: VideoPlayer? = null
    private var playing = false

    /**
     * These point at either the regular or the fullscreen views and are reassigned by each
     * applyLayoutType, which must run before handleState or bindContent reads them.
     */
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var button: PrimaryButton
    private lateinit var link: SecondaryButton

    /**
     * Every call applies the layout type, but only the first creates the model, starts collecting
     * and sends Start. For example, a second call with "fullscreen" rebinds the text views and
     * sends no intent.
     */
    fun bindState(state: EpgNowViewState.Ready) {
        applyLayoutType(state.layoutType)
        if (lastState != null) return
        lastState = state
        viewModel = EasyTracker2(EasyTracker2.State.Loading)

        lastState = state
        // launchIn returns at once; each emitted state then reaches handleState on the main thread
        // until the scope is cancelled.
        viewModel.stateFlow()
            .onEach { this.handleState(it) }
            .launchIn(coroutineScope)
        applyLayoutType(state.layoutType)
        sendIntent(EasyTracker2.Intent.Start(state))
    }

    private fun applyLayoutType(layoutType: String) {
        // Only the exact string "fullscreen" selects the fullscreen views; any other value binds
        // the regular ones.
        if (layoutType == "fullscreen") bindFullscreenViews() else bindRegularViews()

        // Colors and typography are applied after the bind step, so they always land on whichever
        // title and subtitle views were just chosen.
        val screenConfig = ThemeResolver.screenConfig(this)
        designSystem.setTextColor(
            title,
            designSystem.getDesign(screenConfig).palette().modal.textColor.default,
            designSystem.getDesign(screenConfig).alphas().full,
        )
        // The safe call on small passes null to applyTypography when that headline entry is
        // missing.
        designSystem.applyTypography(title, designSystem.getDesign(screenConfig).palette().headline.small?.level5)
        designSystem.setTextColor(
            subtitle,
            designSystem.getDesign(screenConfig).palette().modal.textColor.default,
            designSystem.getDesign(screenConfig).alphas().high,
        )
        designSystem.applyTypography(subtitle, designSystem.getDesign(screenConfig).palette().bodytext.small)
    }

    /**
     * Binds the regular-layout views, paints both the container and this view with the modal
     * background color, then shows the container.
     */
    private fun bindRegularViews() {
        val screenConfig = ThemeResolver.screenConfig(this)
        title = findViewById(R.id.info_title)
        subtitle = findViewById(R.id.info_subtitle)
        button = findViewById(R.id.info_button)
        link = findViewById(R.id.info_link)

        regularContainer.setBackgroundColor(
            designSystem.resolveColor(designSystem.getDesign(screenConfig).palette().modal.backgroundColor.default)
        )
        this.setBackgroundColor(
            designSystem.resolveColor(designSystem.getDesign(screenConfig).palette().modal.backgroundColor.default)
        )
        regularContainer.visibility = VISIBLE
    }

    private fun bindFullscreenViews() {
        val screenConfig = ThemeResolver.screenConfig(this)
        title = findViewById(R.id.fullscreen_title)
        subtitle = findViewById(R.id.fullscreen_subtitle)
        button = findViewById(R.id.fullscreen_button)
        link = findViewById(R.id.fullscreen_link)

        // Both the container and this view get a BackgroundFactory drawable built from the modal
        // color and 16 dp converted to pixels.
        fullscreenContainer.background =
            BackgroundFactory.create(
                designSystem.resolveColor(designSystem.getDesign(screenConfig).palette().modal.backgroundColor.default),
                DimensionUtils.toPx(this.context, 16)
            )
        this.background =
            BackgroundFactory.create(
                designSystem.resolveColor(designSystem.getDesign(screenConfig).palette().modal.backgroundColor.default),
                DimensionUtils.toPx(this.context, 16)
            )

        (playerView.layoutParams as ConstraintLayout.LayoutParams).k = 0
        // Needed so the changed layout parameter takes effect on the next layout pass.
        playerView.requestLayout()
    }

    private fun handleState(state: EasyTracker2.State) {
        when (state) {
            EasyTracker2.State.Idle -> Unit
            // Closes the surrounding flow controller if one is found; a null result does nothing.
            EasyTracker2.State.Done -> ThemeResolver.flowController(this)?.close()
            EasyTracker2.State.Loading -> Unit

            is EasyTracker2.State.Video -> playVideo(state.video)

            is EasyTracker2.State.Action -> {
                // Swaps the regular content for a single action button over its background, which
                // slides in; tapping the button closes the flow.
                regularContainer.visibility = GONE
                actionButton.text = state.label
                actionButton.visibility = VISIBLE
                actionBackground.visibility = VISIBLE
                actionButton.setOnClickListener {
                    ThemeResolver.flowController(this)?.close()
                }
                actionBackground.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.slide_in))
            }

            is EasyTracker2.State.Fullscreen -> {
                actionButton.visibility = GONE
                actionBackground.visibility = GONE

                title.text = state.title
                subtitle.text = state.subtitle

                // Falls back to a fixed default label when no button label is given.
                button.text = state.buttonLabel ?: "Weiter"
                button.visibility = VISIBLE
                button.setOnClickListener {
                    ThemeResolver.flowController(button)?.close()
                }

                // The link is only made visible here and never hidden, so a link shown by an
                // earlier state stays visible.
                val legalLink = state.link
                if (legalLink != null) {
                    link.visibility = VISIBLE
                    link.text = legalLink.label
                    link.setOnClickListener {
                        // Opens the URL with ACTION_VIEW; startActivity throws
                        // ActivityNotFoundException when no app can handle it.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(legalLink.url)))
                    }
                }

                regularContainer.visibility = GONE
                fullscreenContainer.visibility = VISIBLE
                fullscreenContainer.startAnimation(
                    AnimationUtils.loadAnimation(this.context, R.anim.slide_in)
                )
            }

            EasyTracker2.State.Idle -> throw NotImplementedError()
            EasyTracker2.State.Done -> throw NotImplementedError()
            EasyTracker2.State.Loading -> throw NotImplementedError()

            is EasyTracker2.State.Info -> {
                bindContent(state)
            }
        }
    }

    private fun bindContent(state: EasyTracker2.State.Info) {
        title.text = state.title
        subtitle.text = state.subtitle

        // Visibility is only switched on when the title is non-empty; the subtitle follows the
        // title, not its own value.
        if (!state.title.isNullOrEmpty()) {
            title.visibility = VISIBLE
            subtitle.visibility = VISIBLE
        }

        button.text = state.cta?.label ?: "Weiter"
        // An icon is set only when both the cta and its icon are non-null.
        state.cta?.icon?.also { icon -> button.setIcon(icon) }

        button.visibility = VISIBLE
        button.setOnClickListener {
            ThemeResolver.flowController(button)?.close()
        }

        val legalLink = state.link
        if (legalLink != null) {
            link.visibility = VISIBLE
            link.text = legalLink.label
            link.setOnClickListener {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(legalLink.url)))
            }
        }

        // Video takes precedence, so imageUrl is ignored whenever a video is present.
        if (state.video != null) {
            playVideo(state.video)
        } else {
            val url = state.imageUrl
            // The width never drops below 1000: a 720 px wide display requests 1000, a 1440 px
            // display requests 1440.
            val targetWidth = maxOf(1000, Resources.getSystem().displayMetrics.widthPixels)

            if (url != null) {
                Glide.with(context)
                    .load(ImageLoader.resizeUrl(url, targetWidth))
                    .into(image)

                // Glide loads asynchronously, so the view is shown before the image arrives.
                image.visibility = VISIBLE
            }
        }
    }

    private fun playVideo(video: VideoJson?) {
        // Returns early when the video is null or the mapper yields null.
        val resource = video?.let { VideoResourceMapper.toContentResource(it) } ?: return
        // An existing player that already holds a resource is reused; otherwise a new one is
        // built.
        if (player?.currentResource() != null) {
            player?.play(resource)
        } else {
            // Without a player context no player is created, yet the spinner and player view are
            // still shown below.
            val playerContext = PlayerManager.instance()?.playerContext()
            if (playerContext != null) {
                val newPlayer = VideoPlayer(playerContext).apply {
                    attachTo(playerView)
                    load(resource)
                    // Starts from the beginning, and setVolume(0.0) below keeps playback muted.
                    seekTo(0)
                    addListener(PlayerEvent.PLAYLIST_END) {
                        ThemeResolver.flowController(this@InfoScreen)?.close()
                    }
                    addListener(PlayerEvent.POSITION_CHANGE) { data: Map<String, JsonElement>? ->
                        val position =
                            data?.get("position")
                                ?.toString()
                                ?.toDouble()

                        // The spinner and image stay up until playback reports its first position.
                        if (position != null) {
                            progress.visibility = GONE
                            image.visibility = GONE
                            sendIntent(EasyTracker2.Intent.PositionChanged(position))
                        }
                    }
                    setVolume(0.0)
                }
                player = newPlayer
            }
            progress.visibility = VISIBLE
            playerView.visibility = VISIBLE
        }
    }

    private fun sendIntent(intent: EasyTracker2.Intent) {
        // trySend never suspends and its result is discarded, so an intent the channel cannot take
        // is silently dropped.
        viewModel.intentChannel().trySend(intent)
            .isSuccess
    }

    override fun onResume() {
        playing = true
        // Only resumes an existing player; a null player just shows the view.
        player?.resume()
        playerView.visibility = VISIBLE
    }

    override fun onPause() {
        playing = false
        player?.pause()
        // The player view is hidden while paused and shown again in onResume.
        playerView.visibility = GONE
    }

    /**
     * Releases the player and stops state collection when the view leaves the window, even if
     * onPause was never called.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineScope.cancel()
        player?.release {}
    }
}
