/*
 * Shows a score result screen over a background video. bindScoreStep fills the heading texts,
 * score and button from a GeneralScoreStep and starts the video; animateReveal then hides the
 * spinner and plays staggered entrance animations; applyStyles sets theme typography and colours
 * on every attach. The player is created once through omniPlayerFactory, reused for later videos,
 * paused and resumed with the ContentScreen callbacks, and destroyed on detach. The button hands
 * control back by calling resumeFlow on the UI mediator. omniPlayerFactory has to be assigned
 * before binding a step that carries a background video.
 */
package de.ixviren.interactivity.eve.step.video.box

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import app.media.AnimationHelper
import app.media.tint
import app.media.toPlayerContent
import app.model.Player2
import app.playback.OmniPlayerFactory
import app.screen2.ContentScreen
import voting.ui.findUiMediator
import voting.ui.resolveTheme
import com.airbnb.lottie.LottieAnimationView
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.EveLoggerProvider
import de.ixviren.interactivity.eve.model.GeneralScoreStep
import de.ixviren.interactivity.eve.model.VideoJson
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.ixviren.omniplayer.player.ui.PlayerView
import media.playback.payload.PlaybackRequest

internal class OmniSinglePlayerResultView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : OmniSinglePlayerResultViewBase(context, attrs, defStyleAttr), ContentScreen {

  /**
   * Only read when playVideo creates the first player; reading it unassigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var omniPlayerFactory: OmniPlayerFactory

  init {
    LayoutInflater.from(context)
      .inflate(R.layout.widget_video_box_single_player_result_omni, this, false)
      .let { view -> addView(view) }
  }

  private val logger by EveLoggerProvider.getLogger()
  private val designSystem by DesignSystem.get()

  private var scoreStep: GeneralScoreStep? = null
  private var player: Player2? = null

  private val headInfo by lazy { findHeadInfoView(this) }
  private val title by lazy { findTitleView(this) }
  private val subtitle by lazy { findSubtitleView(this) }
  private val scoreLabel by lazy { findScoreView(this) }
  private val scoreMsg by lazy { findScoreMsgView(this) }
  private val button by lazy { findButton(this) }
  private val playerView by lazy { findPlayerView(this) }
  private val animationView by lazy { findAnimationView(this) }
  private val loading by lazy { findLoadingView(this) }

  /**
   * Before any video has been played the player is null, so only the player view's visibility
   * changes.
   */
  override fun onResume() {
    player?.play()
    playerView.isVisible = true
  }

  override fun onPause() {
    player?.pause()
    playerView.isVisible = false
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    applyStyles()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    releasePlayer()
  }

  fun bindScoreStep(state: GeneralScoreStep) {

    // Texts, score and button are filled only when players is non-null; the background video and
    // the stored step are handled either way.
    if (state.players != null) {
      headInfo.text = state.title
      title.text = state.headline
      subtitle.text = state.copy
      state.players.firstOrNull()?.let { score ->
        scoreMsg.text = state.scoreCopy ?: ""
        scoreLabel.text = "${score.score.total}"
        // Scores of three digits or more drop from the size 180 set in applyStyles to 120.
        // applyStyles runs on every attach, so the smaller size holds only if binding comes after
        // attach.
        if (score.score.total > 99) {
          designSystem.applyFontFamilyAndSize(
            scoreLabel,
            designSystem.getTheme(resolveTheme()).fontFamily.headline,
            "120"
          )
        }
      }
      // Without a cta the button gets an empty label; its icon is left unchanged.
      button.setText(state.cta?.label ?: "")
      state.cta?.icon?.let { icon ->
        button.setIcon(icon)
      }
      // Each bind replaces the earlier listener rather than adding another.
      button.setOnClickListener(::onButtonClick)
    }
    state.backgroundVideo?.let { playVideo(it) }

    // Kept so animateReveal can check the score change.
    scoreStep = state
  }

  /**
   * Views appear one after another by rising delay arguments from 400 up to 2500, ending with the
   * button.
   */
  fun animateReveal() {
    loading.isVisible = false
    AnimationHelper.slideInWithFade(headInfo, 400)
    AnimationHelper.slideInWithFade(title, 600)
    AnimationHelper.slideInWithFade(subtitle, 800)
    AnimationHelper.fadeIn(scoreLabel, 1000)
    AnimationHelper.fadeIn(scoreMsg, 1200)
    scoreStep?.let {
      // The Lottie animation plays only when the score went up (prev < current); a missing player
      // or score skips it.
      if (it.players?.firstOrNull()?.score?.let { score ->
        score.prev < score.current
      } == true) {
        // Waits 1000 ms so the animation starts after the score has begun fading in.
        animationView.postDelayed({ startScoreAnimation(this) }, 1000)
      }
    }
    AnimationHelper.revealCircular(button, 2500)
  }

  private fun applyStyles() {
    val t = designSystem.getTheme(resolveTheme())
    val styles = t.styles
    val emphasis = t.emphasis
    val colors = t.colors
    val fontFamily = t.fontFamily

    designSystem.apply {
      applyTypography(headInfo, styles.bodytext.small)
      applyTextColor(headInfo, colors.light.v900, emphasis.high)
      applyTypography(title, styles.headline.small?.level4)
      applyTextColor(title, colors.light.v900, emphasis.full)
      applyTypography(subtitle, styles.headline.small?.level6)
      applyTextColor(subtitle, colors.light.v900, emphasis.high)
      applyFontFamilyAndSize(scoreLabel, fontFamily.headline, "180")
      applyTextColor(scoreLabel, colors.light.v900, emphasis.full)
      applyTypography(scoreMsg, styles.headline.large.decoration)
      applyTextColor(scoreMsg, colors.light.v900, emphasis.full)
      // Tints the Lottie animation with the palette base colour.
      animationView.tint(getColorInt(colors.palette.base.v50))
    }
  }

  private fun playVideo(video: VideoJson) {
    video.toPlayerContent().let { content ->
      if (player == null) {
        player = omniPlayerFactory.createPlayer { configurePlayer(content, this) }
      } else {
        player?.load(content)
      }
      player?.play()
      // Logged only when debug() returns a logger.
      logger.debug()?.log(null) { "OmniSinglePlayerResultView >> Started playing content resource: $content" }
    }
  }

  private fun configurePlayer(content: PlaybackRequest, player: Player2) {
    player.setPlayerView(playerView)
    player.load(content)
  }

  private fun onButtonClick(view: View) {
    findUiMediator()?.resumeFlow()
  }

  /**
   * Clearing the reference makes the next playVideo build a fresh player instead of using a
   * destroyed one.
   */
  private fun releasePlayer() {
    player?.destroy()
    player = null
  }

  private fun startScoreAnimation(view: OmniSinglePlayerResultView) {
    view.animationView.isVisible = true
    view.animationView.playAnimation()
  }

  private fun findHeadInfoView(view: OmniSinglePlayerResultView) = view.findViewById<TextView>(R.id.video_box_result_head_info)

  private fun findTitleView(view: OmniSinglePlayerResultView) = view.findViewById<TextView>(R.id.video_box_result_title)

  private fun findSubtitleView(view: OmniSinglePlayerResultView) = view.findViewById<TextView>(R.id.video_box_result_subtitle)

  private fun findScoreView(view: OmniSinglePlayerResultView) = view.findViewById<TextView>(R.id.video_box_result_score)

  private fun findScoreMsgView(view: OmniSinglePlayerResultView) = view.findViewById<TextView>(R.id.video_box_result_score_msg)

  private fun findButton(view: OmniSinglePlayerResultView) = view.findViewById<PrimaryButton>(R.id.video_box_button)

  private fun findPlayerView(view: OmniSinglePlayerResultView) = view.findViewById<PlayerView>(R.id.video_box_video)

  private fun findAnimationView(view: OmniSinglePlayerResultView) = view.findViewById<LottieAnimationView>(R.id.animation_view)

  private fun findLoadingView(view: OmniSinglePlayerResultView) = view.findViewById<ProgressBar>(R.id.video_box_result_progress)
}
