/*
 * Shows one Dimension as a label, a collapsible description with a more/less toggle, and a video
 * played through injected player factories. bind stores the dimension and fills the text,
 * onAttachedToWindow builds a player from the stored videoId, and setupPlayer connects it to the
 * custom UI and launches flow collectors in the view tree's lifecycle scope. onDetachedFromWindow
 * cancels those collectors and releases the player, so every attach starts a fresh player. bind
 * must run before attach for a video to start, and the factories must be assigned by then.
 */
package de.ixviren.interactivity.eve.ui.component

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.EveLoggerProvider
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.ixviren.interactivity.eve.ui.playback.OmniCustomUiView
import de.ixviren.omniplayer.player.ui.PlayerView
import scaling.ResizeMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.media.GradientFactory
import media.playback.payload.ContentPlaybackRequest
import media.playback.payload.MediaInfo2
import media.playback.payload.StreamType
import app.playback.OmniPlaybackControls
import app.playback.OmniPlayerFactory
import app.playback.PlaybackStateHolder
import app.playback.PlayerEvent2
import app.model.Player2
import voting.ui.resolveTheme

class OmniVideoDimension @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    InjectableConstraintLayout(context, attrs, defStyleAttr) {

    private val logger by EveLoggerProvider.getLogger()

    // --- DI Factories (injected elsewhere) ---
    lateinit var stateHolderFactory: PlaybackStateHolder.Factory
    lateinit var omniUiActionsFactory: OmniPlaybackControls.PlaybackControlsFactory
    /**
     * Reading any of these three before assignment throws, which happens on attach once a
     * dimension with a videoId is bound.
     */
    lateinit var omniPlayerFactory: OmniPlayerFactory

    // --- UI ---
    val playerView: PlayerView by lazy { findViewById(R.id.voting_player) }
    /**
     * Receives the playback state stream and forwards its progress values to
     * progressUpdateListener.
     */
    private val customUi: OmniCustomUiView by lazy { findViewById(R.id.voting_player_ui) }
    val title: TextView by lazy { findViewById(R.id.voting_title) }
    val description: TextView by lazy { findViewById(R.id.voting_description) }
    private val moreInfoButton: TextView by lazy { findViewById(R.id.video_description_button) }
    val gradient: View by lazy { findViewById(R.id.voting_gradient) }

    // --- Player ---
    private var player: Player2? = null
    /**
     * Set by bind and read only on attach, so binding an attached view starts no video until it is
     * attached again.
     */
    private var dimension: Dimension? = null

    // --- State ---
    private var expanded = false
    /**
     * Holds the last description animator so toggleDescription can ignore clicks while it is still
     * running.
     */
    var animation: ObjectAnimator? = null
    private var progressUpdateListener: ((Int) -> Unit)? = null
    private var initListener: ((Boolean) -> Unit)? = null
    private var nextListener: (() -> Unit)? = null
    /**
     * Jobs launched by setupPlayer; releasePlayer cancels and clears them, so they never outlive
     * the player they observe.
     */
    private val collectorJobs = mutableListOf<Job>()

    private val ds by DesignSystem.Companion.get()

    init {
        // The layout is inflated with this view as parent, which the lazy findViewById lookups
        // rely on.
        inflate(context, R.layout.widget_video_omni, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Start player with the dimension's video
        dimension?.videoId?.let { videoId ->
            val request = ContentPlaybackRequest(
                MediaInfo2(
                    videoId,
                    StreamType.OnDemand
                )
            )
            // The block runs with the new player as receiver, so this here is the Player2, not the
            // layout.
            player = omniPlayerFactory.createPlayer {
                setupPlayer(request, this)
            }
        }

        // Does nothing when no videoId was bound, because releasePlayer left the player null.
        player?.play()

        // Logged on every attach, even when no player was created.
        logger.warn { "OmniVideoDimension >> Started playing video" }
    }

    private fun setupPlayer(
        request: ContentPlaybackRequest,
        player: Player2
    ) {
        val stateHolder = stateHolderFactory.create(player)
        val uiActions = omniUiActionsFactory.create(player)
        // May be null; then no collectors start, the custom UI gets no state and ContentPrepared
        // never reaches initListener.
        val viewLifeCycleOwner = this.findViewTreeLifecycleOwner()

        playerView.setResizeMode(ResizeMode.FixedHeight)
        player.setPlayerView(playerView)
        // The view is attached before loading so the content has a surface to render into.
        player.load(request)

        customUi.setUpdateListener {
            notifyProgress(it)
        }
        customUi.setUiActions(uiActions)

        // These collectors run in the lifecycle owner's scope and are cancelled when this
        // player is released.
        viewLifeCycleOwner?.lifecycleScope?.launch {
            // Each playback state is pushed to the custom UI, which in turn reports progress
            // through notifyProgress.
            stateHolder.playback.collect { state ->
                customUi.setState(state)
            }
        }?.let { collectorJobs.add(it) }

        viewLifeCycleOwner?.lifecycleScope?.launch {
            stateHolder.state.collect { event ->
                when (event) {
                    // Only ContentPrepared is acted on; every other event is ignored.
                    PlayerEvent2.ContentPrepared -> {
                        initListener?.invoke(true)
                    }

                    else -> {

                    }
                }
            }
        }?.let { collectorJobs.add(it) }
    }

    private fun notifyProgress(progress: Int) {
        progressUpdateListener?.invoke(progress)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
    }

    /**
     * initListener can also fire here, so callers may receive true more than once for the same
     * player.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // check if it's actually visible in current scroll bounds
        if (isVisibleOnScreen()) {
            initListener?.invoke(true)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        applyTypography()
    }

    fun releasePlayer() {
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()
        player?.release()
        player = null
    }

    fun start() {
        player?.play()
    }

    fun pausePlayback() {
        player?.pause()
    }

    private fun isVisibleOnScreen(): Boolean {
        val rect = Rect()
        getGlobalVisibleRect(rect)
        // getGlobalVisibleRect fills the rect with the part visible in the window; a view scrolled
        // fully out of bounds yields an empty rect and returns false.
        return rect.width() > 0 && rect.height() > 0 && measuredHeight > 0 && measuredWidth > 0
    }

    fun bind(dimension: Dimension) {
        this.dimension = dimension

        // A null label clears any text left from an earlier bind.
        title.text = dimension.label ?: ""
        if (dimension.description != null) {
            description.text = dimension.description
            description.ellipsize = TextUtils.TruncateAt.END
            description.maxLines = 3

            // Posted so the TextView has a layout before the ellipsis check;
            // updateMoreInfoVisibility skips the check while layout is still null.
            description.post {
                updateMoreInfoVisibility(description)
                updateMoreInfoText()
                moreInfoButton.setOnClickListener { btn ->
                    toggleDescription(btn)
                }
            }
        } else {
            moreInfoButton.isGone = true
        }

        // Runs at once with the button's current visibility, before the posted block recomputes
        // it, so the listener may be set twice.
        if (moreInfoButton.isVisible) {
            updateMoreInfoText()
            moreInfoButton.setOnClickListener { btn ->
                toggleDescription(btn)
            }
        }
    }

    fun setInitListener(callback: (Boolean) -> Unit) {
        this.initListener = callback
    }

    fun setNextListener(goNextListener: () -> Unit) {
        this.nextListener = goNextListener
    }

    fun setProgressUpdateListener(callback: (Int) -> Unit) {
        this.progressUpdateListener = callback
    }

    private fun updateMoreInfoVisibility(textView: TextView) {
        val layout = textView.layout

        if (layout != null) {
            // Example: text needing five lines at maxLines 3 gives lineCount 3, and a non-zero
            // ellipsis count on line index 2 shows the button.
            val lines = layout.lineCount
            val isEllipsized =
                lines > 0 && layout.getEllipsisCount(lines - 1) > 0

            moreInfoButton.isVisible = isEllipsized
        }
    }

    private fun toggleDescription(view: View) {
        // Clicks during the 250 ms animation are dropped so expanded stays in step with the target
        // maxLines.
        if (animation?.isRunning == true) return

        // Animates through setMaxLines: toward 3 when collapsing, toward 25 when expanding;
        // expanded flips only after the animator starts.
        val animator = ObjectAnimator.ofInt(
            description,
            "maxLines",
            if (expanded) 3 else 25
        ).apply {
            duration = 250
        }

        animator.start()
        animation = animator
        expanded = !expanded

        updateMoreInfoText()
    }

    /**
     * Called after the toggle, so the label names the next action.
     */
    private fun updateMoreInfoText() {
        moreInfoButton.text =
            if (expanded) resources.getString(R.string.less_information)
            else resources.getString(R.string.more_information)
    }

    private fun applyTypography() {
        // The theme is resolved once; all three texts share the same colour and differ only in
        // emphasis and style.
        val theme = resolveTheme()

        ds.applyTextColor(
            view = title,
            color = ds.getTheme(theme).colors.light.v900,
            emphasis = ds.getTheme(theme).emphasis.full
        )
        ds.applyTypography(title, ds.getTheme(theme).styles.headline.small?.level4)

        ds.applyTextColor(
            view = description,
            color = ds.getTheme(theme).colors.light.v900,
            emphasis = ds.getTheme(theme).emphasis.medium
        )
        ds.applyTypography(description, ds.getTheme(theme).styles.bodytext.small)

        ds.applyTextColor(
            view = moreInfoButton,
            color = ds.getTheme(theme).colors.light.v900,
            emphasis = ds.getTheme(theme).emphasis.high
        )
        ds.applyTypography(moreInfoButton, ds.getTheme(theme).styles.bodytext.small)

        // Replaces any background set in the layout with the shadow drawable.
        gradient.setBackgroundDrawable(GradientFactory.createTopShadow())
    }
}
