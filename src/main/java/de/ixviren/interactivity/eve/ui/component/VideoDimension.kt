/*
 * Shows one `Dimension` as a muted video with a title and a collapsible description.
 * `bindDimension` stores the dimension and fills the text. A later `onAttachedToWindow` builds an
 * `OasisPlayer` only if a video id was bound and the playback session has a client, so binding
 * must happen before attach. `start` and `pause` forward to that player, and the host hears
 * progress and load events through the listener fields.
 */
package de.ixviren.interactivity.eve.ui.component

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.media.GradientFactory
import app.media.contentResourceFromId
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.ixviren.interactivity.eve.ui.playback.CustomUiView
import de.renmezo.oasisplayer.widget.video.PlayerView
import garbezo.CoreEvent
import scaling.ResizeMode
import video.playback.PlaybackSession
import player.control.OasisPlayer
import voting.ui.resolveTheme

@Deprecated(
    message = "Please use OmniVideoDimension",
    replaceWith = ReplaceWith("de.ixviren.interactivity.eve.ui.component.OmniVideoDimension")
)
class VideoDimension @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the progress values reported by `customUi`.
     */
    var updateListener: ((Int) -> Unit)? = null
    /**
     * Invoked with true when content loads or when the view becomes visible on screen; the shown
     * code never passes false.
     */
    var initVideoListener: ((Boolean) -> Unit)? = null
    var goNextListener: (() -> Unit)? = null
    var oasisPlayer: OasisPlayer? = null
    var latestDimension: Dimension? = null
    /**
     * Holds the description expand/collapse animator, so `toggleDescription` can ignore taps while
     * it runs.
     */
    var animation: ObjectAnimator? = null
    /**
     * False means the description is collapsed to 3 lines.
     */
    private var descriptionExpanded = false

    private val designSystem = DesignSystem.get()
    /**
     * Reads `designSystem.value` on every access.
     */
    private val ds: DesignSystem
        get() = designSystem.value

    val player: PlayerView by lazy { findViewById<PlayerView>(R.id.voting_player) }
    val title: TextView by lazy { findViewById<TextView>(R.id.voting_title) }
    val description: TextView by lazy { findViewById<TextView>(R.id.voting_description) }
    val moreInfoButton: TextView by lazy { findViewById<TextView>(R.id.video_description_button) }
    val nextButton: PrimaryButton by lazy { findViewById<PrimaryButton>(R.id.video_next_button) }
    val customUi: CustomUiView by lazy { findViewById<CustomUiView>(R.id.voting_player_ui) }
    val gradient: View by lazy { findViewById<View>(R.id.voting_gradient) }

    init {
        // Inflates the layout into this view, so the lazy lookups above find their children.
        inflate(context, R.layout.widget_video, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val playbackSession = PlaybackSession.instance
        val playerClient = playbackSession?.getClient()

        // The player is built only when a bound dimension has a video id and the session has a
        // client. Otherwise `oasisPlayer` keeps whatever value it had before.
        if (latestDimension?.videoId != null && playerClient != null) {
            oasisPlayer = OasisPlayer(playerClient)
            oasisPlayer?.setPlayerView(player)
            oasisPlayer?.setUi(customUi)
            player.setResizeMode(ResizeMode.FixedHeight)
            // `videoId` was checked non-null in the condition above.
            oasisPlayer?.setContent(contentResourceFromId(latestDimension?.videoId!!))
            oasisPlayer?.setStartPosition(0)
            customUi.setUpdateListener { updateListener?.invoke(it) }
            oasisPlayer?.addEventListener(CoreEvent.CONTENT_LOADED) {
                initVideoListener?.invoke(true)
            }
        }
        // Mutes on every attach whenever a player exists, including one created on an earlier
        // attach.
        oasisPlayer?.setVolume(0.0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Release goes through the player view's own `oasisPlayer` reference, not the
        // `oasisPlayer` field of this class.
        player.oasisPlayer?.release()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // `onFinishInflate` runs only when this view is inflated from XML. An instance built in
        // code therefore gets no styles from this path.
        applyStyles()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Runs for visibility changes of this view or any ancestor. The init listener fires
        // whenever the on-screen area is non-empty.
        if (isVisibleOnScreen()) {
            initVideoListener?.invoke(true)
        }
    }

    fun bindDimension(dimension: Dimension) {
        latestDimension = dimension
        // A null label shows as empty text.
        title.text = dimension.label ?: ""

        dimension.description?.let {
            description.text = it
            description.ellipsize = TextUtils.TruncateAt.END
            description.maxLines = 3

            // Posted so it runs after layout, when `description.layout` exists and the ellipsis
            // count is known.
            description.post {
                updateMoreInfoVisibility()
            }
        } ?: run {
            // Without a description, no expand button is offered.
            moreInfoButton.visibility = View.GONE
        }

        // The posted visibility update has not run yet, so this reads the button's earlier
        // visibility; the posted update sets the label and listener once the button shows.
        with(moreInfoButton) {
            if (isVisible) {
                updateMoreInfoText()
                setOnClickListener {
                    toggleDescription()
                }
            }
        }
    }

    /**
     * `getGlobalVisibleRect`'s boolean result is ignored; the rect's width and height, plus the
     * measured size, decide the answer. An unmeasured view counts as not visible.
     */
    fun isVisibleOnScreen(): Boolean {
        val scrollBounds = Rect()
        getGlobalVisibleRect(scrollBounds)
        return scrollBounds.right - scrollBounds.left > 0
            && scrollBounds.bottom - scrollBounds.top > 0
            && measuredHeight > 0
            && measuredWidth > 0
    }

    fun setNextListener(goNextListener: () -> Unit) {
        this.goNextListener = goNextListener
    }

    fun setProgressUpdateListener(callback: (Int) -> Unit) {
        updateListener = callback
    }

    fun setInitListener(callback: (Boolean) -> Unit) {
        initVideoListener = callback
    }

    /**
     * Only sets the flag, with no animation or relabel. The next toggle animates from this state.
     */
    fun setDescriptionExpanded(expanded: Boolean) {
        descriptionExpanded = expanded
    }

    // Does nothing.
    fun reset() {}

    fun start() {
        oasisPlayer?.play()
    }

    fun pause() {
        oasisPlayer?.pause()
    }

    /**
     * The button shows only when the last laid-out line is ellipsized. Example: a 5-line text at
     * maxLines 3 gives lineCount 3 with an ellipsis on line index 2, so the button becomes
     * visible. A null layout leaves everything unchanged.
     */
    private fun updateMoreInfoVisibility() {
        description.layout?.let { layout ->
            val lines = layout.lineCount
            moreInfoButton.isVisible = lines > 0 && layout.getEllipsisCount(lines - 1) > 0
            if (moreInfoButton.isVisible) {
                updateMoreInfoText()
                moreInfoButton.setOnClickListener {
                    toggleDescription()
                }
            }
        }
    }

    private fun toggleDescription() {
        // Taps during the 250 ms animation are ignored, so the flag and `maxLines` stay in step.
        animation?.takeIf { it.isRunning }?.let {
            return
        }

        // Animates `maxLines` to 3 when collapsing or to 25 when expanding; text beyond 25 lines
        // stays cut off.
        val animator = ObjectAnimator.ofInt(description, "maxLines", if(descriptionExpanded) 3 else 25).apply {
            duration = 250
            start()
        }

        animation = animator
        // The flag flips after the animation starts, so the label below shows the new state.
        descriptionExpanded = !descriptionExpanded

        updateMoreInfoText()
    }

    private fun updateMoreInfoText() {
        if (descriptionExpanded) {
            moreInfoButton.text = resources.getString(R.string.less_information)
        } else {
            moreInfoButton.text = resources.getString(R.string.more_information)
        }
    }

    private fun applyStyles() {
        val theme = resolveTheme()

        // The theme is looked up again for each token read; every read uses the same `theme`
        // value.
        with(ds) {
            applyTextColor(title, getTheme(theme).colors.light.v900, getTheme(theme).emphasis.full)
            applyTypography(title, getTheme(theme).styles.headline.small?.level4)

            applyTextColor(description, getTheme(theme).colors.light.v900, getTheme(theme).emphasis.medium)
            applyTypography(description, getTheme(theme).styles.bodytext.small)

            applyTextColor(moreInfoButton, getTheme(theme).colors.light.v900, getTheme(theme).emphasis.high)
            applyTypography(moreInfoButton, getTheme(theme).styles.bodytext.small)
        }

        gradient.setBackgroundDrawable(GradientFactory.createTopShadow())
    }
}
