/*
 * Shows the result screen of a two-player video box step. bindState fills texts, avatars, scores
 * and the button from a GeneralScoreStep. onAttachedToWindow applies the theme's design styles.
 * startBackgroundVideo either plays a background video or goes straight to the intro animation,
 * which reveals the header, avatars, crowns, score and finally the button on staggered delays.
 * currentState is shared state: bindState should run before startBackgroundVideo, because the
 * video URL and the player list used by the intro are both read from it.
 */
package de.renmezo.eve_core.step.video_box

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.b_2

import com.bumptech.glide.Glide

import d4.q0_2

import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.designsystem.DesignSystem

import k3.d0_2
import k3.s0_2
import k3.v0_2

import q3.b3_2

import util.AnimationHelper
import util.BackgroundFactory
import util.DimensionUtils
import util.ImageLoader

import navigation.ThemeResolver

import unnamed.GeneralScoreStep

import lifecycle.ScreenLifecycle

import kotlin.jvm.JvmOverloads

/**
 * The init block inflates the layout and adds it as the single child, so every lazy findViewById
 * lookup below searches that inflated subtree.
 */
class MultiplayerResultView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ScreenLifecycle {

  private val designSystem: DesignSystem = DesignSystem.getLazy(context)

  /**
   * Each view is looked up on first access and then cached. Since access happens only after
   * construction, the layout added in init is already in place.
   */
  private val headInfo by lazy { findViewById<TextView>(R.id.video_box_result_head_info) }
  private val title by lazy { findViewById<TextView>(R.id.video_box_result_title) }
  private val subtitle by lazy { findViewById<TextView>(R.id.video_box_result_subtitle) }
  private val avatarLeftImage by lazy { findViewById<ImageView>(R.id.video_box_avatar_left) }
  private val avatarRightImage by lazy { findViewById<ImageView>(R.id.video_box_avatar_right) }
  private val avatarLeftCrown by lazy { findViewById<ImageView>(R.id.video_box_avatar_left_crown) }
  private val avatarRightCrown by lazy { findViewById<ImageView>(R.id.video_box_avatar_right_crown) }
  private val avatarCenterCrown by lazy { findViewById<ImageView>(R.id.video_box_avatar_winner_crown_center) }
  private val avatarCenterImage by lazy { findViewById<ImageView>(R.id.video_box_avatar_winner_center) }
  private val avatarLeftLabel by lazy { findViewById<TextView>(R.id.video_box_result_avatar_left_label) }
  private val avatarRightLabel by lazy { findViewById<TextView>(R.id.video_box_result_avatar_right_label) }
  private val avatarCenterLabel by lazy { findViewById<TextView>(R.id.video_box_result_avatar_center_label) }
  private val avatarLeftName by lazy { findViewById<TextView>(R.id.video_box_result_avatar_left_name) }
  private val avatarRightName by lazy { findViewById<TextView>(R.id.video_box_result_avatar_right_name) }
  private val scoreBackground by lazy { findViewById<View>(R.id.video_box_result_score_container) }
  private val scoreBgLeft by lazy { findViewById<View>(R.id.video_box_result_score_bg_left) }
  private val scoreBgRight by lazy { findViewById<View>(R.id.video_box_result_score_bg_right) }
  private val scoreLeft by lazy { findViewById<TextView>(R.id.video_box_result_score_left) }
  private val scoreRight by lazy { findViewById<TextView>(R.id.video_box_result_score_right) }
  private val scoreMsg by lazy { findViewById<TextView>(R.id.video_box_result_score_msg) }
  private val button by lazy { findViewById<PrimaryButton>(R.id.video_box_button) }
  private val playerView by lazy { findViewById<b_2>(R.id.video_box_video) }
  private val progress by lazy { findViewById<ProgressBar>(R.id.video_box_result_progress) }

  /**
   * Holds the last bound step and is null until bindState runs. While it is null,
   * startBackgroundVideo finds no URL and the intro skips all avatar and crown work.
   */
  private var currentState: GeneralScoreStep? = null

  init {
    // With attachToRoot set to false, the inflated root is returned and then added explicitly as a
    // child of this ConstraintLayout.
    addView(LayoutInflater.from(context).inflate(R.layout.widget_video_box_multi_player_result, this, false))
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Releases the player when the view leaves the window. The reference stays set here; only
    // releasePlayer clears it.
    player?.release()
  }

  /**
   * Runs on every attach, so the styles follow whatever theme name ThemeResolver returns for this
   * view at that moment. Every getDesign call uses that same name.
   */
  private fun applyDesignStyles() {
    val baseLayoutName = ThemeResolver.themeOf(this)
    val styles = designSystem.getDesign(baseLayoutName).styles()
    val emphasis = designSystem.getDesign(baseLayoutName).emphasis()
    val colorPalette = designSystem.getDesign(baseLayoutName).colors()
    val fontFamily = designSystem.getDesign(baseLayoutName).fontFamily()
    val fontSize = designSystem.getDesign(baseLayoutName).fontSize()

    // Header styles
    designSystem.applyTypography(headInfo, styles.bodytext.small)
    designSystem.setTextColor(headInfo, colorPalette.light.v900, emphasis.high)
    // Title styles
    designSystem.applyTypography(title, styles.headline.small?.level4)
    designSystem.setTextColor(title, colorPalette.light.v900, emphasis.full)
    // Subtitle styles
    designSystem.applyTypography(subtitle, styles.headline.small?.level6)
    designSystem.setTextColor(subtitle, colorPalette.light.v900, emphasis.high)
    // Score styles
    val thirdRankBackground = designSystem.resolveColorWithDefaults(styles.ranking.third.base.default)
    scoreBackground.background = BackgroundFactory.roundedRect(thirdRankBackground, DimensionUtils.dpToPx(context, 16))
    val firstRankBackground = designSystem.resolveColorWithDefaults(styles.ranking.first.base.default)
    val firstRankRoundedDrawable = BackgroundFactory.roundedRect(firstRankBackground, DimensionUtils.dpToPx(context, 12))
    // One drawable instance is set as the background of both pills.
    scoreBgLeft.background = firstRankRoundedDrawable
    scoreBgRight.background = firstRankRoundedDrawable
    designSystem.applyFontFamilyAndSize(scoreLeft, fontFamily.headline, fontSize._4xl)
    designSystem.setTextColor(scoreLeft, styles.ranking.first.textColor.default, emphasis.high)
    designSystem.applyFontFamilyAndSize(scoreRight, fontFamily.headline, fontSize._4xl)
    designSystem.setTextColor(scoreRight, styles.ranking.first.textColor.default, emphasis.high)
    designSystem.applyTypography(scoreMsg, styles.bodytext.small)
    designSystem.setTextColor(scoreMsg, styles.ranking.third.textColor.default, emphasis.high)
  }

  private var player: b3_2? = null

  /**
   * Only stores the step and fills content; visibility and entrance are left to animateIntro. A
   * non-null players list must hold at least two entries: first() is the left player and index 1
   * the right, and a shorter list throws. When players is null, nothing is filled, including the
   * texts and the button.
   */
  fun bindState(state: GeneralScoreStep) {
    currentState = state

    val baseLayoutName = ThemeResolver.themeOf(this)
    val styles = designSystem.getDesign(baseLayoutName).styles()
    val emphasis = designSystem.getDesign(baseLayoutName).emphasis()
    val colorPalette = designSystem.getDesign(baseLayoutName).colors()
    // Avatar & Crown
    state.players?.let {
      val leftPlayer = it.first()
      val rightPlayer = it[1]

      // Label color and text styles
      designSystem.setTextColor(avatarLeftLabel, colorPalette.dark.v900, emphasis.high)
      designSystem.setTextColor(avatarCenterLabel, colorPalette.dark.v900, emphasis.high)
      designSystem.applyTypography(avatarCenterLabel, styles.headline.small?.level3)

      // The designated-only layout uses a single center avatar. If the left player is designated,
      // it gets a plain avatar background and the initial of its name. Otherwise, the right
      // player's image is loaded at size 208 into the center.
      if (state.showOnlyDesignated == true) {
        if (leftPlayer.isDesignated) {
          avatarCenterImage.background = BackgroundFactory.avatarBackground(
            designSystem.resolveColorWithDefaults(colorPalette.light.v900),
            designSystem.resolveColorWithDefaults(colorPalette.light.v900))
          leftPlayer.name?.getOrNull(0)?.let { avatarCenterLabel.text = it.toString() }
        } else {
          Glide.with(context)
            .load(rightPlayer.image?.url?.let { ImageLoader.resizedUrl(it, 208) })
            .d()
            .into(avatarCenterImage)
        }
      } else {
        // Hardcoded player sizes and styles
        if (leftPlayer.isDesignated) {
          // A designated player's avatar is 104dp square and the other player's is 80dp. On the
          // left, the label typography also differs: level3 versus level4.
          avatarLeftImage.layoutParams.height = DimensionUtils.dpToPx(context, 104)
          avatarLeftImage.layoutParams.width = DimensionUtils.dpToPx(context, 104)
          designSystem.applyTypography(avatarLeftLabel, styles.headline.small?.level3)
        } else {
          avatarLeftImage.layoutParams.height = DimensionUtils.dpToPx(context, 80)
          avatarLeftImage.layoutParams.width = DimensionUtils.dpToPx(context, 80)
          designSystem.applyTypography(avatarLeftLabel, styles.headline.small?.level4)
        }
        designSystem.setTextColor(avatarLeftName, colorPalette.light.v900, emphasis.high)
        designSystem.applyTypography(avatarLeftName, styles.labeltext?.large)
        // Placeholder player image
        val defaultImageDrawable = BackgroundFactory.avatarBackground(
          designSystem.resolveColorWithDefaults(colorPalette.light.v900),
          designSystem.resolveColorWithDefaults(colorPalette.light.v900))
        // The left avatar loads no remote image here. It always gets the placeholder background,
        // with the name's initial set further down.
        avatarLeftImage.background = defaultImageDrawable

        if (rightPlayer.isDesignated) {
          avatarRightImage.layoutParams.height = DimensionUtils.dpToPx(context, 104)
          avatarRightImage.layoutParams.width = DimensionUtils.dpToPx(context, 104)
        } else {
          avatarRightImage.layoutParams.height = DimensionUtils.dpToPx(context, 80)
          avatarRightImage.layoutParams.width = DimensionUtils.dpToPx(context, 80)
        }
        designSystem.setTextColor(avatarRightName, colorPalette.light.v900, emphasis.high)
        designSystem.applyTypography(avatarRightName, styles.labeltext?.large)
        // The right image is loaded only when a URL exists. Otherwise, the same placeholder
        // drawable used on the left becomes its background.
        rightPlayer.image?.url?.let {
          Glide.with(context)
            .load(ImageLoader.resizedUrl(it, 208))
            .d()
            .into(avatarRightImage)
        } ?: run {
          avatarRightImage.background = defaultImageDrawable
        }
      }

      headInfo.text = state.title
      title.text = state.headline
      subtitle.text = state.copy

      // The label shows the first character of the name, so "abc" gives "a", and an empty name
      // gives null label text. With a null name, both label and name keep their earlier text.
      leftPlayer.name?.let {
        avatarLeftLabel.text = it.getOrNull(0)?.toString()
        avatarLeftName.text = it
      }
      avatarRightName.text = rightPlayer.name ?: ""

      scoreMsg.text = state.scoreLabel
      // Both totals are shown through toString; nothing here compares them to pick a winner.
      scoreLeft.text = leftPlayer.score.total.toString()
      scoreRight.text = rightPlayer.score.total.toString()

      // A missing cta leaves the button text empty. The click listener is set again on every bind,
      // replacing the previous one.
      button.text = state.cta?.label?: ""
      state.cta?.icon?.let {
        button?.setIcon(it)
      }
      button.setOnClickListener {
        onButtonClicked(it)
      }
    }
  }

  /**
   * With no background video URL, the intro starts at once. Otherwise a player is built and bound
   * to playerView, and the intro waits for the listener below.
   */
  override fun startBackgroundVideo() {
    val backgroundVideo = currentState?.backgroundVideo?.url
    if (backgroundVideo == null) {
      animateIntro()
      return
    }

    val dataSourceFactory = o3.l_2(context, "not-used")
    val mediaSource = q0_2.b_2(dataSourceFactory)
      .b(d0_2.d(Uri.parse(backgroundVideo)))

    player = b3_2
     .a_2(context)
      .a()
      .apply {
        p0(mediaSource)
        l(1)
        playWhenReady = true
        // The intro starts from whichever comes first: the error callback L0, or r reporting state
        // 3. The introStarted flag stops any later callback from running animateIntro a second
        // time.
        W(object : v0_2.d_2 {
          private var introStarted = false
          private fun startIntroOnce() {
            if (introStarted) return
            introStarted = true
            animateIntro()
          }
          override fun L0(error: s0_2) {
            super.L0(error)
            startIntroOnce()
          }
          override fun r(playbackState: Int) {
            super.r(playbackState)
            if (playbackState == 3) {
              startIntroOnce()
            }
          }
        })
      }

    playerView.player = player
  }

  /**
   * Clearing the field after release means a later onDetachedFromWindow finds null and does not
   * release it again.
   */
  override fun releasePlayer() {
    player?.release()
    player = null
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Design styles are reapplied every time the view is attached.
    applyDesignStyles()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Hides the progress bar and schedules the reveal. Delays are in milliseconds from this call:
   * the score at 300, the left avatar at 250 and the right at 400, the crowns at 650 and 850, and
   * the button at 1700. In the designated-only layout, the center avatar comes at 250 and its
   * crown at 450.
   */
  private fun animateIntro() {
    progress.visibility = View.GONE
    AnimationHelper.animateTextIn(headInfo, 200)
    AnimationHelper.animateViewIn(title, 300)
    AnimationHelper.animateTextIn(subtitle, 500)

    headInfo.visibility = View.VISIBLE
    title.visibility = View.VISIBLE
    subtitle.visibility = View.VISIBLE

    // Follows the same two-entry rule as bindState.
    currentState?.players?.let {
      val leftPlayer = it.first()
      val rightPlayer = it[1]

      if (currentState?.showOnlyDesignated == true) { // Only the designated player is shown
        avatarCenterImage.postDelayed({
          animateAvatarCenter()
        }, 250)

        // The crown image comes from layout.spotlightDecoration, resized to 144. The left and
        // right crowns use the same source.
        Glide.with(context)
          .load(currentState?.
          layout?.
          spotlightDecoration?.
          url?.let { ImageLoader.resizedUrl(it, 144) })
          .into(avatarCenterCrown)
        avatarCenterCrown.postDelayed({
          animateAvatarCenterCrown()
        }, 450)
      } else {
        // Both side avatar animations are posted on avatarRightImage, so only their delays decide
        // the order.
        avatarRightImage.postDelayed({
          animateAvatarLeft()
        }, 250)

        avatarRightImage.postDelayed({
          animateAvatarRight()
        }, 400)

        // Crown animations
        if (leftPlayer.isDesignated) {
          // A crown is loaded and animated only for a designated player, so none, one or both
          // crowns may appear.
          Glide.with(context)
            .load(currentState?.
            layout?.
            spotlightDecoration?.
            url?.let { ImageLoader.resizedUrl(it, 144) })
            .into(avatarLeftCrown)
          avatarLeftCrown.postDelayed({
            animateAvatarLeftCrown()
          }, 650)
        }
        if (rightPlayer.isDesignated) {
          Glide.with(context)
            .load(currentState?.
            layout?.
            spotlightDecoration?.
            url?.let { ImageLoader.resizedUrl(it, 144) })
            .into(avatarRightCrown)
          avatarRightCrown.postDelayed({
            animateAvatarRightCrown()
          }, 850)
        }
      }
    }

    AnimationHelper.animateViewIn(scoreBackground, 300)
    scoreBackground.visibility = View.VISIBLE

    // The score reveal starts at the same 300ms delay as the container's own animation.
    scoreBgLeft.postDelayed({
      animateScore()
    }, 300)

    button.postDelayed({
      showButton()
    }, 1700)
  }

  /**
   * Restores full alpha before the image animation, then fades in the name.
   */
  private fun animateAvatarRight() {
    avatarRightImage.alpha = 1.0f
    AnimationHelper.animateImageIn(avatarRightImage)
    AnimationHelper.animateTextIn(avatarRightName, 200)
    avatarRightName.visibility = View.VISIBLE
  }

  private fun animateAvatarLeftCrown() {
    AnimationHelper.animateImageIn(avatarLeftCrown)
    avatarLeftCrown.visibility = View.VISIBLE
  }

  private fun animateAvatarRightCrown() {
    AnimationHelper.animateImageIn(avatarRightCrown)
    avatarRightCrown.visibility = View.VISIBLE
  }

  private fun animateAvatarCenter() {
    avatarCenterImage.alpha = 1.0f
    AnimationHelper.animateImageIn(avatarCenterImage)
    avatarCenterImage.visibility = View.VISIBLE
    AnimationHelper.animateTextIn(avatarCenterLabel, 250)
    avatarCenterLabel.visibility = View.VISIBLE
  }

  private fun animateAvatarCenterCrown() {
    AnimationHelper.animateImageIn(avatarCenterCrown)
    avatarCenterCrown.visibility = View.VISIBLE
  }

  /**
   * The left side also reveals the initial label, while the right side has a name only.
   */
  private fun animateAvatarLeft() {
    avatarLeftImage.alpha = 1.0f
    AnimationHelper.animateImageIn(avatarLeftImage)
    AnimationHelper.animateTextIn(avatarLeftName, 200)
    AnimationHelper.animateTextIn(avatarLeftLabel, 250)
    avatarLeftLabel.visibility = View.VISIBLE
    avatarLeftName.visibility = View.VISIBLE
  }

  /**
   * Both pills and both numbers appear together, and scoreMsg follows with its own text animation.
   */
  private fun animateScore() {
    scoreBgLeft.visibility = View.VISIBLE
    scoreBgRight.visibility = View.VISIBLE
    AnimationHelper.animateScoreIn(scoreLeft)
    AnimationHelper.animateScoreIn(scoreRight)
    scoreLeft.visibility = View.VISIBLE
    scoreRight.visibility = View.VISIBLE
    AnimationHelper.animateTextIn(scoreMsg, 150)
    scoreMsg.visibility = View.VISIBLE
  }

  private fun showButton() {
    button.visibility = View.VISIBLE
  }

  /**
   * Asks the flow controller found through ThemeResolver to proceed. If no controller is found,
   * the click does nothing; the view argument is ignored.
   */
  private fun onButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
    val flowController = ThemeResolver.flowControllerOf(this)
    flowController?.proceed()
  }
}
