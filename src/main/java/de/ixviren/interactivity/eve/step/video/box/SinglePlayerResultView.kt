/*
 * A single-player result screen that shows score texts and a call-to-action button over a muted
 * background video. bindState fills the texts from a GeneralScoreStep, stores the step and loads
 * its video, and animateReveal then brings the views in one after another. The video player is
 * created on demand, released and cleared on pause, and rebuilt on resume from the stored step.
 * Styles are applied each time the view is attached to a window.
 */
package de.ixviren.interactivity.eve.step.video.box

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import player.control.OasisPlayer
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.GeneralScoreStep
import de.ixviren.interactivity.eve.model.VideoJson
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.renmezo.oasisplayer.widget.video.PlayerView
import app.media.AnimationHelper
import app.media.tint
import app.media.toContentResource
import video.playback.PlaybackSession
import app.screen2.ContentScreen
import voting.ui.findUiMediator
import voting.ui.resolveTheme

@Deprecated("Please use OmniSinglePlayerResultView",
    ReplaceWith("de.ixviren.interactivity.eve.step.video.box.OmniSinglePlayerResultView"))
class SinglePlayerResultView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @androidx.annotation.AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentScreen {

    init {
        // The layout is inflated without attaching and then added as a child, so the lazy
        // findViewById lookups below resolve inside it on first access.
        addView(LayoutInflater.from(context).inflate(R.layout.widget_video_box_single_player_result, this, false))
    }

    private val animationView by lazy { findViewById<LottieAnimationView>(R.id.animation_view) }
    private val button by lazy { findViewById<PrimaryButton>(R.id.video_box_button) }
    private val ds by DesignSystem.get()
    private val headInfo by lazy { findViewById<TextView>(R.id.video_box_result_head_info) }
    private val loading by lazy { findViewById<ProgressBar>(R.id.video_box_result_progress) }
    private val playerView by lazy { findViewById<PlayerView>(R.id.video_box_video) }
    private val scoreLabel by lazy { findViewById<TextView>(R.id.video_box_result_score) }
    private val scoreMsg by lazy { findViewById<TextView>(R.id.video_box_result_score_msg) }
    private val subtitle by lazy { findViewById<TextView>(R.id.video_box_result_subtitle) }
    private val title by lazy { findViewById<TextView>(R.id.video_box_result_title) }

    /**
     * The stored step lets onResume rebuild the video after a pause and lets animateReveal compare
     * scores; it stays null until bindState has run.
     */
    private var currentState: GeneralScoreStep? = null
    private var player: OasisPlayer? = null

    // region LIFECYCLE

    override fun onResume() {
        // A player exists only if none was released since the last load; with no bound step,
        // nothing is loaded and play does nothing.
        if (player == null) currentState?.backgroundVideo?.let { loadBackgroundVideo(it) }
        player?.play()
        playerView.visibility = View.VISIBLE
    }

    override fun onPause() {
        playerView.visibility = View.GONE

        player?.pause()
        // The player is released here and the field is cleared, so resume builds a new one.
        player?.release {
            /* noop */
        }
        player = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyStyles()
    }

    override fun onDetachedFromWindow() {
        // Releases any player still held, such as when the view is detached without a pause first.
        player?.release {
            /* noop */
        }
        super.onDetachedFromWindow()
    }

    // endregion

    fun bindState(state: GeneralScoreStep) {
        // Texts are filled only when players is non-null; an empty list still sets the headings
        // and button, but leaves both score fields unchanged.
        state.players?.let { players ->
            headInfo.text = state.title
            title.text = state.headline
            subtitle.text = state.copy

            players.firstOrNull()?.let { player ->
                scoreMsg.text = state.scoreCopy ?: ""
                scoreLabel.text = player.score.total.toString()

                // Totals of three or more digits, e.g. 100, get size "120" instead of the "180"
                // from applyStyles; a later attach runs applyStyles again and resets the size to
                // "180".
                if (player.score.total > 99) {
                    val theme = resolveTheme()
                    ds.applyFontFamilyAndSize(
                        scoreLabel,
                        ds.getTheme(theme).fontFamily.headline,
                        "120"
                    )
                }

            }
            button.setText(state.cta?.label ?: "")
            state.cta?.icon?.let { button?.icon = it }
            button.setOnClickListener {
                // If no mediator is found for this view, the click has no effect.
                findUiMediator(this)?.resumeFlow()
            }
        }
        // The video loads even when players is null, and before currentState is updated.
        state.backgroundVideo?.let { loadBackgroundVideo(it) }
        currentState = state
    }

    fun animateReveal() {
        loading.visibility = View.GONE

        // The start delays grow by 200 ms per view, from 400 to 1200, and the button appears last
        // at 2500 ms.
        AnimationHelper.apply {
            slideInWithFade(headInfo, 400L)
            slideInWithFade(title, 600L)
            slideInWithFade(subtitle, 800L)
            fadeIn(scoreLabel, 1000L)
            fadeIn(scoreMsg, 1200L)

            // Show animation if score increased
            currentState?.players?.firstOrNull()?.let { player ->
                val score = player.score
                // For example, prev 40 and current 55 show the animation after one second; equal
                // or lower scores skip it.
                if (score != null && score.prev < score.current) {
                    animationView.postDelayed({ showAnimation() }, 1000L)
                }
            }

            revealCircular(button, 2500L)
        }
    }

    private fun showAnimation() {
        animationView.visibility = View.VISIBLE
        animationView.u()
    }

    private fun loadBackgroundVideo(info: VideoJson) {
        val content = info.toContentResource()
        // A player that already holds a resource is reused with the new content; otherwise a new
        // one is built. If there is no session or no client, there is no video.
        if (player != null && player?.currentResource != null) {
            player?.load(content)
        } else {
            PlaybackSession.instance()?.client()?.let { client ->
                player = OasisPlayer(client).apply {
                    attachPlayerView(playerView)
                    prepare(content)
                    setStartPosition(0)
                    // Volume 0.0 keeps the background video silent.
                    volume = 0.0
                }
            }
        }
    }

    private fun applyStyles() {
        // The theme is resolved once, and every style, colour and font below comes from it.
        val theme = resolveTheme()
        val styles = ds.getTheme(theme).styles
        val emphasis = ds.getTheme(theme).emphasis
        val colors = ds.getTheme(theme).colors
        val fontFamily = ds.getTheme(theme).fontFamily

        ds.applyTypography(headInfo, styles.bodytext.small)
        ds.applyTextColor(headInfo, colors.light.v900, emphasis.high)

        ds.applyTypography(title, styles.headline.small?.level4)
        ds.applyTextColor(title, colors.light.v900, emphasis.full)

        ds.applyTypography(subtitle, styles.headline.small?.level6)
        ds.applyTextColor(subtitle, colors.light.v900, emphasis.high)

        ds.applyFontFamilyAndSize(scoreLabel, fontFamily.headline, "180")
        ds.applyTextColor(scoreLabel, colors.light.v900, emphasis.full)

        ds.applyTypography(scoreMsg, styles.headline.large.decoration)
        ds.applyTextColor(scoreMsg, colors.light.v900, emphasis.full)

        tint(animationView, ds.getColorInt(colors.palette.base.v50))
    }
}
