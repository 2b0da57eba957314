/*
 * Result screen for a single player. bind fills the texts, the score and the button from a
 * GeneralScoreStep and prepares a looping background video that does not start on its own. onShow
 * runs a staggered entrance: the header, title and subtitle animate at once, the score appears
 * after 300 ms and the button after 1700 ms, and video playback starts. onHide stops and releases
 * the player, so a later bind builds a new one. Fonts and colors are applied each time the view is
 * attached, and the button navigates back through the flow controller found for this view.
 */
package de.renmezo.eve_core.step.video_box

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.LottieAnimationView
import b90.ScreenLifecycle
import d4.ProgressiveMediaSource
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import k3.MediaItem
import k3.Player
import o3.DefaultDataSourceFactory
import q3.ExoPlayer
import s90.AnimationHelper
import s90.applyTint
import u90.ThemeResolver
import unnamed.GeneralScoreStep

class SingleplayerResultView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    ScreenLifecycle {
    private val designSystem = DesignSystem.getLazy(context)

    // Non-null only between a bind with a video URL and the next onHide.
    private var player: ExoPlayer? = null

    private val headInfoView by lazy { findViewById<TextView>(R.id.video_box_result_head_info) }
    private val titleView by lazy { findViewById<TextView>(R.id.video_box_result_title) }
    private val subtitleView by lazy { findViewById<TextView>(R.id.video_box_result_subtitle) }
    private val scoreLabelView by lazy { findViewById<TextView>(R.id.video_box_result_score) }
    private val scoreMsgView by lazy { findViewById<TextView>(R.id.video_box_result_score_msg) }
    private val buttonView by lazy { findViewById<PrimaryButton>(R.id.video_box_button) }
    private val playerView by lazy { findViewById<PlayerView>(R.id.video_box_video) }
    private val animationView by lazy { findViewById<LottieAnimationView>(R.id.animation_view) }

    // Recorded by bind and read by revealScore to decide whether to show the animation.
    private var lastState: GeneralScoreStep? = null

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.widget_video_box_single_player_result, this, false))
    }

    private fun revealScore() {
        AnimationHelper.popIn(scoreLabelView)
        scoreLabelView.visibility = View.VISIBLE
        AnimationHelper.fadeIn(scoreMsgView, duration = 150)
        scoreMsgView.visibility = View.VISIBLE
        // The animation is shown only when the first player's current score exceeds the previous
        // one. For example, prev 10 and current 15 shows it, while equal scores or any missing
        // state, player or score hide it.
        val scoreChange = lastState?.players?.firstOrNull()?.score?.let {
            it.prev < it.current
        } ?: false

        animationView.visibility = if (!scoreChange) View.GONE else View.VISIBLE
    }

    private fun showButton() {
        buttonView.visibility = View.VISIBLE
    }

    private fun onButtonClicked(view: View) {
        ThemeResolver.findFlowController(this)?.navigateBack()
    }

    override fun onShow() {
        AnimationHelper.fadeIn(headInfoView, duration = 200)
        AnimationHelper.slideIn(titleView, duration = 300)
        AnimationHelper.fadeIn(subtitleView, duration = 500)
        // The delays are counted from onShow, and the posted runnables run on the UI thread.
        scoreLabelView.postDelayed({ revealScore() }, 300)
        buttonView.postDelayed({ showButton() }, 1700)
        // The player was prepared in bind with playWhenReady false, so playback begins only here.
        playerView.player?.play()
        playerView.visibility = View.VISIBLE
    }

    override fun onHide() {
        playerView.visibility = View.GONE
        // Releasing the player frees its resources. Setting it to null lets the next bind create a
        // fresh one.
        player?.stop()
        player?.release()
        player = null
    }

    private fun applyStyles() {
        // The design is resolved from this view's screen config, so the result can differ with
        // where the view is attached.
        val config = ThemeResolver.resolveScreenConfig(this)
        val styles = designSystem.getDesign(config).styles()
        val emphasis = designSystem.getDesign(config).emphasis()
        val colors = designSystem.getDesign(config).colors()
        val fontFamilies = designSystem.getDesign(config).fontFamilies()

        designSystem.applyTypography(headInfoView, styles.bodytext.small)
        designSystem.setTextColor(headInfoView, colors.light.v900, emphasis.high)

        designSystem.applyTypography(titleView, styles.headline.small?.level4)
        designSystem.setTextColor(titleView, colors.light.v900, emphasis.full)

        designSystem.applyTypography(subtitleView, styles.headline.small?.level6)
        designSystem.setTextColor(subtitleView, colors.light.v900, emphasis.high)

        // Fixed display size for the score. bind switches to 120 for totals above 99.
        designSystem.applyFontFamilyAndSize(scoreLabelView, fontFamilies.headline, "180")
        designSystem.setTextColor(scoreLabelView, colors.light.v900, emphasis.full)

        designSystem.applyTypography(scoreMsgView, styles.headline.large.decoration)
        designSystem.setTextColor(scoreMsgView, colors.light.v900, emphasis.full)

        animationView.applyTint(
            designSystem.resolveColorWithDefaults(colors.palette.base.v50),
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyStyles()
    }

    fun bind(state: GeneralScoreStep) {
        // The texts, score and button are set only when players are present. The video branch
        // below runs either way.
        if (state.players != null) {
            headInfoView.text = state.title
            titleView.text = state.headline
            subtitleView.text = state.copy

            val player = state.players?.firstOrNull()
            if (player != null) {
                scoreMsgView.text = state.scoreCopy.orEmpty()
                scoreLabelView.text = player.score.total.toString()
                // Three or more digits, for example 100, get the smaller size so the number fits.
                if (player.score.total > 99) {
                    designSystem.applyFontFamilyAndSize(
                        scoreLabelView,
                        designSystem.getDesign(ThemeResolver.resolveScreenConfig(this)).fontFamilies().headline,
                        "120"
                    )
                }
            }

            // With no cta, the label is cleared and any earlier icon is kept.
            buttonView.text = state.cta?.label ?: ""
            state.cta?.icon?.let { image ->
                buttonView?.setIcon(image)
            }

            buttonView.setOnClickListener { button -> onButtonClicked(button) }
        }

        state.backgroundVideo?.url?.let { url ->
            val dataSourceFactory = DefaultDataSourceFactory(context, "not-used")
            val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(
                    MediaItem.fromUri(Uri.parse(url))
                )

            // An existing player is reused as is, so only the first URL bound since the last
            // onHide is loaded.
            if (player == null) {
                player = ExoPlayer.Builder(context).build().apply {
                    setMediaSource(videoSource)
                    prepare()
                    // Loops the single video endlessly.
                    repeatMode = Player.REPEAT_MODE_ONE
                    playWhenReady = false
                }
                playerView.player = player
            }

            lastState = state
        }
    }
}
