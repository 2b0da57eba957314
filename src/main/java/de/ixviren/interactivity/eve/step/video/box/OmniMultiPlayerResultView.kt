/*
 * Shows the end-of-step result for two players: themed texts, avatars, crowns, scores and a
 * continue button, with an optional background video played through an Omniplayer player. Styles
 * are applied when the view attaches to a window. bindState then fills the content from a
 * GeneralScoreStep and hands off to showBackground, which either starts the video or runs the
 * staggered reveal in showResult. The player is created on first use through omniPlayerFactory and
 * reused for later videos. It is paused in onPause and destroyed on detach.
 */
package de.ixviren.interactivity.eve.step.video.box

import app.media.contextDpToPx
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.media.AnimationHelper
import app.media.ShapeDrawables
import app.media.StreamProfile
import app.media.appendProfile
import app.media.contextDpToPx
import app.media.toPlayerContent
import app.model.Player2
import app.playback.OmniPlayerFactory
import app.screen2.ContentScreen
import com.bumptech.glide.Glide
import de.ixviren.interactivity.eve.EveLoggerProvider
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.GeneralScoreStep
import de.ixviren.interactivity.eve.model.VideoJson
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.ixviren.omniplayer.player.ui.PlayerView
import voting.ui.findUiMediator
import voting.ui.resolveTheme

/**
 *
 * Rendering for Multi player Results powered by Omniplayer
 *
 */
class OmniMultiPlayerResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OmniMultiPlayerResultViewBase(context, attrs, defStyleAttr), ContentScreen {

    /**
     * Must be assigned before bindState receives a step with a background video.
     * startBackgroundVideo reads it the first time a video starts, and reading it unassigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var omniPlayerFactory: OmniPlayerFactory
    /**
     * Null until the first background video starts, and null again after releasePlayer. While it
     * is set, startBackgroundVideo loads new content into it instead of creating another player.
     */
    private var player: Player2? = null

    private val logger by EveLoggerProvider.getLogger()

    // --- Design System
    private val designSystem by DesignSystem.get()

    // --- References to Views
    private val headInfo: TextView by lazy { findViewById(R.id.video_box_result_head_info) }
    /**
     * Each of these lookups runs on first access and searches the children that init adds to this
     * view.
     */
    private val title: TextView by lazy { findViewById(R.id.video_box_result_title) }
    private val subtitle: TextView by lazy { findViewById(R.id.video_box_result_subtitle) }
    private val avatarLeftImage: ImageView by lazy { findViewById(R.id.video_box_avatar_left) }
    private val avatarRightImage: ImageView by lazy { findViewById(R.id.video_box_avatar_right) }
    private val avatarLeftCrown: ImageView by lazy { findViewById(R.id.video_box_avatar_left_crown) }
    private val avatarRightCrown: ImageView by lazy { findViewById(R.id.video_box_avatar_right_crown) }
    private val avatarCenterCrown: ImageView by lazy { findViewById(R.id.video_box_avatar_winner_crown_center) }
    private val avatarCenterImage: ImageView by lazy { findViewById(R.id.video_box_avatar_winner_center) }
    private val avatarLeftLabel: TextView by lazy { findViewById(R.id.video_box_result_avatar_left_label) }
    private val avatarCenterLabel: TextView by lazy { findViewById(R.id.video_box_result_avatar_center_label) }
    private val avatarLeftName: TextView by lazy { findViewById(R.id.video_box_result_avatar_left_name) }
    private val avatarRightName: TextView by lazy { findViewById(R.id.video_box_result_avatar_right_name) }
    private val scoreBackground: View by lazy { findViewById(R.id.video_box_result_score_container) }
    private val scoreBgLeft: View by lazy { findViewById(R.id.video_box_result_score_bg_left) }
    private val scoreBgRight: View by lazy { findViewById(R.id.video_box_result_score_bg_right) }
    private val scoreLeft: TextView by lazy { findViewById(R.id.video_box_result_score_left) }
    private val scoreRight: TextView by lazy { findViewById(R.id.video_box_result_score_right) }
    private val scoreMsg: TextView by lazy { findViewById(R.id.video_box_result_score_msg) }
    private val button: PrimaryButton by lazy { findViewById(R.id.video_box_button) }
    private val playerView: PlayerView by lazy { findViewById(R.id.video_box_video) }
    private val progress: ProgressBar by lazy { findViewById(R.id.video_box_result_progress) }

    init {
        // The layout is inflated without attaching and then added as a single child, so the lazy
        // lookups find their ids inside it.
        addView(LayoutInflater.from(context).inflate(R.layout.widget_video_box_multi_player_result_omni, this, false))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Theme-dependent styling runs on every attach, so fonts, colors and score shapes follow
        // whatever resolveTheme reports at that moment.
        applyStyles()
    }

    /**
     * Fills texts, avatars, scores and the button from the step, then calls showBackground.
     * players[0] is treated as the winner (left or center) and players[1] as the runner-up
     * (right).
     */
    fun bindState(state: GeneralScoreStep) {
        val themeType = this.resolveTheme()
        val styles = designSystem.getTheme(themeType).styles
        val emphasis = designSystem.getTheme(themeType).emphasis
        val colors = designSystem.getTheme(themeType).colors
        state.players?.run {
            // run is inline, so this return leaves bindState itself. A null list, or one with
            // fewer than two players, leaves every view untouched and starts neither the video nor
            // the reveal.
            if (this.isEmpty() || this.size < 2) return
            // Labels
            designSystem.applyTextColor(avatarLeftLabel, colors.dark.v900, emphasis.high)
            designSystem.applyTextColor(avatarCenterLabel, colors.dark.v900, emphasis.high)
            designSystem.applyTypography(avatarCenterLabel, styles.headline.small?.level3)

            // Single winner or 1 Vs 1?
            val winner = this[0]
            val runner = this[1]
            // true uses the single center avatar, while false or null uses the left and right
            // avatars.
            if (state.showOnlyDesignated == true) {
                if (winner.isDesignated) {
                    // With a designated winner, the center avatar is a plain shape in the light
                    // color and shows the first character of the winner's name, e.g. "Ana" gives
                    // "A". An empty or null name leaves the label text as it was.
                    val sf = ShapeDrawables.buildShape(designSystem.getColorInt(colors.light.v900), designSystem.getColorInt(colors.light.v900))
                    avatarCenterImage.background = sf
                    winner.name?.getOrNull(0)?.let { char ->
                        avatarCenterLabel.text = char.toString()
                    }
                } else {
                    Glide.with(context).load(runner.image?.url?.appendProfile(StreamProfile.EVE_SDK_240)).circleCrop().into(avatarCenterImage)
                }
            } else {
                if (winner.isDesignated) {
                    // A designated player's avatar is 104dp and any other is 80dp, converted to
                    // pixels for the screen density. The left label's typography level follows the
                    // same choice, level3 versus level4.
                    avatarLeftImage.layoutParams.height = context.contextDpToPx(104)
                    avatarLeftImage.layoutParams.width = context.contextDpToPx(104)
                    designSystem.applyTypography(avatarLeftLabel, styles.headline.small?.level3)
                } else {
                    avatarLeftImage.layoutParams.height = context.contextDpToPx(80)
                    avatarLeftImage.layoutParams.width = context.contextDpToPx(80)
                    designSystem.applyTypography(avatarLeftLabel, styles.headline.small?.level4)
                }
                designSystem.applyTextColor(avatarLeftName, colors.light.v900, emphasis.high)
                designSystem.applyTypography(avatarLeftName, styles.labeltext?.large)
                // This same shape also becomes the right avatar's background when the runner has
                // no image URL.
                val sf = ShapeDrawables.buildShape(designSystem.getColorInt(colors.light.v900), designSystem.getColorInt(colors.light.v900))
                avatarLeftImage.background = sf

                if (runner.isDesignated) {
                    avatarRightImage.layoutParams.height = context.contextDpToPx(104)
                    avatarRightImage.layoutParams.width = context.contextDpToPx(104)
                } else {
                    avatarRightImage.layoutParams.height = context.contextDpToPx(80)
                    avatarRightImage.layoutParams.width = context.contextDpToPx(80)
                }
                designSystem.applyTextColor(avatarRightName, colors.light.v900, emphasis.high)
                designSystem.applyTypography(avatarRightName, styles.labeltext?.large)
                // Only the runner's image is loaded from a URL here. The left avatar shows the
                // plain shape with the winner's initial on top.
                if (runner.image?.url != null) {
                    Glide.with(context).load(runner.image?.url?.appendProfile(StreamProfile.EVE_SDK_240)).circleCrop().into(avatarRightImage)
                } else {
                    avatarRightImage.background = sf
                }
            }

            headInfo.text = state.title
            title.text = state.headline
            subtitle.text = state.copy

            // A null winner name keeps whatever label and name text were there before, while a
            // null runner name clears the right name to an empty string.
            winner.name?.let { name ->
                avatarLeftLabel.text = name.getOrNull(0)?.toString()
                avatarLeftName.text = name
            }
            avatarRightName.text = runner.name ?: ""

            scoreMsg.text = state.scoreLabel
            scoreLeft.text = winner.score.total.toString()
            scoreRight.text = runner.score.total.toString()

            button.setText(state.cta?.label ?: "")
            // The icon is set only when the CTA has one, and a missing CTA label gives an empty
            // button text.
            state.cta?.icon?.let {
                button?.setIcon(it)
            }
            // Clicking asks the nearest UI mediator to resume the flow. When findUiMediator
            // returns null, the click does nothing.
            button.setOnClickListener {
                this@OmniMultiPlayerResultView.findUiMediator()?.resumeFlow()
            }

            // Called last, so every text and image is already set before playback or any reveal
            // begins.
            showBackground(state)
        }
    }

    private fun showBackground(state: GeneralScoreStep) {
        // Any non-null video object starts playback and makes the player view visible, even when
        // its url is null.
        state.backgroundVideo?.let { bgv ->
            startBackgroundVideo(bgv)
            player?.play()
            playerView.visibility = VISIBLE
        }

        // showResult is called only from here, so the reveal runs when there is no video or the
        // video has no url.
        if (state.backgroundVideo?.url == null) {
            showResult(state)
        }
    }

    /**
     * Animate the Result if no background content video is playing.
     */
    private fun showResult(state: GeneralScoreStep) {
        progress.visibility = GONE

        // Delays passed to postDelayed are milliseconds from this call. In single mode the center
        // avatar appears at 250 and its crown at 450. In duel mode the winner appears at 250, the
        // runner at 400, the left crown at 650 and the right crown at 850. In both modes the
        // scores follow at 300 and the button at 1700.
        with(AnimationHelper) {
            // Top Info and headline
            AnimationHelper.fadeIn(headInfo, 200)
            AnimationHelper.slideInWithFade(title, 300)
            AnimationHelper.fadeIn(subtitle, 500)
            headInfo.visibility = VISIBLE
            title.visibility = VISIBLE
            subtitle.visibility = VISIBLE

            // Avatars
            state.players!!.let { players ->
                val winner = players[0]
                // This code is reached only through bindState, which has already returned for null
                // lists and lists with fewer than two players, so the !! and index 1 hold here.
                val runner = players[1]

                if (state.showOnlyDesignated == true) {
                    // Center
                    avatarCenterImage.postDelayed({
                        avatarCenterImage.alpha = 1f
                        AnimationHelper.revealCircular(avatarCenterImage)
                        avatarCenterImage.visibility = VISIBLE
                        AnimationHelper.fadeIn(avatarCenterLabel, 250)
                        avatarCenterLabel.visibility = VISIBLE
                    }, 250)

                    // Crown picture
                    Glide.with(context).load(state.layout?.spotlightDecoration?.url?.appendProfile(StreamProfile.EVE_SDK_240)).into(avatarCenterCrown)
                    // The crown image is requested immediately but revealed 200 ms after the
                    // center avatar, at 450 ms.
                    avatarCenterCrown.postDelayed({
                        AnimationHelper.revealCircular(avatarCenterCrown)
                        avatarCenterCrown.visibility = VISIBLE
                    }, 450)
                } else {
                    // Winner
                    avatarRightImage.postDelayed({
                        avatarLeftImage.alpha = 1f
                        AnimationHelper.revealCircular(avatarLeftImage)
                        AnimationHelper.fadeIn(avatarLeftName, 200)
                        AnimationHelper.fadeIn(avatarLeftLabel, 250)
                        avatarLeftLabel.visibility = VISIBLE
                        avatarLeftName.visibility = VISIBLE
                    }, 250)

                    // Runner up Player
                    avatarRightImage.postDelayed({
                        avatarRightImage.alpha = 1f
                        AnimationHelper.revealCircular(avatarRightImage)
                        AnimationHelper.fadeIn(avatarRightName, 200)
                        avatarRightName.visibility = VISIBLE
                    }, 400)

                    // Left Crown picture
                    if (winner.isDesignated) {
                        // Crowns appear only over designated players. With neither designated, no
                        // crown is shown; with both designated, each side gets one.
                        showLeftCrown(state)
                    }

                    // Right Crown picture
                    if (runner.isDesignated) {
                        showRightCrown(state)
                    }
                }

                // Score Box
                AnimationHelper.slideInWithFade(scoreBackground, 300)
                // The score box starts its entry together with the avatars, and its cells and
                // numbers follow 300 ms later.
                scoreBackground.visibility = VISIBLE

                // Score
                scoreBgLeft.postDelayed({
                    scoreBgLeft.visibility = VISIBLE
                    scoreBgRight.visibility = VISIBLE
                    AnimationHelper.fadeIn(scoreLeft)
                    AnimationHelper.fadeIn(scoreRight)
                    scoreLeft.visibility = VISIBLE
                    scoreRight.visibility = VISIBLE
                    AnimationHelper.fadeIn(scoreMsg, 150)
                    scoreMsg.visibility = VISIBLE
                }, 300)

                button.postDelayed({
                    button.visibility = VISIBLE
                }, 1700)
            }
        }
    }

    /**
     * Loads the step's spotlight decoration into the left crown and reveals it at 650 ms, after
     * both avatars have started their reveal.
     */
    private fun showLeftCrown(state: GeneralScoreStep) {
        Glide.with(context)
            .load(state.layout?.spotlightDecoration?.url?.appendProfile(StreamProfile.EVE_SDK_240))
            .into(avatarLeftCrown)
        avatarLeftCrown.postDelayed({
            with(AnimationHelper) {
                AnimationHelper.revealCircular(avatarLeftCrown)
                avatarLeftCrown.visibility = VISIBLE
            }
        }, 650)
    }

    /**
     * Works like showLeftCrown for the right side, but 200 ms later at 850 ms, so two crowns
     * appear one after the other.
     */
    private fun showRightCrown(state: GeneralScoreStep) {
        Glide.with(context)
            .load(state.layout?.spotlightDecoration?.url?.appendProfile(StreamProfile.EVE_SDK_240))
            .into(avatarRightCrown)
        avatarRightCrown.postDelayed({
            with(AnimationHelper) {
                AnimationHelper.revealCircular(avatarRightCrown)
                avatarRightCrown.visibility = VISIBLE
            }
        }, 850)
    }

    /**
     * Converts the video JSON into player content and plays it. When a player already exists, the
     * content is loaded into it, so repeated binds share one player and one view; the first call
     * builds the player through omniPlayerFactory, bound to playerView.
     */
    private fun startBackgroundVideo(video: VideoJson) {
        val playbackRequest = video.toPlayerContent()
        if (player != null) {
            player!!.load(playbackRequest)
        } else {
            player = omniPlayerFactory.createPlayer {
                setPlayerView(playerView)
                load(playbackRequest)
            }
        }
        player?.play()
        // Logged at warning level with a null throwable each time a video starts.
        logger.w(null) { "OmniMultiPlayerResultView >> Started playing content resource: $playbackRequest" }
    }

    /**
     * Resolves the theme once per attach and styles the parts that do not depend on the step: the
     * header texts, the score container and both score cells.
     */
    private fun applyStyles() {
        val themeType = this.resolveTheme()
        val styles = designSystem.getTheme(themeType).styles
        val emphasis = designSystem.getTheme(themeType).emphasis
        val colors = designSystem.getTheme(themeType).colors
        val fonts = designSystem.getTheme(themeType).fontFamily
        val fontSizes = designSystem.getTheme(themeType).fontSize

        // ------------------
        // TOP
        // ------------------
        // Header
        designSystem.apply {
            applyTypography(headInfo, styles.bodytext.small)
            applyTextColor(headInfo, colors.light.v900, emphasis.high)

            // Title
            applyTypography(title, styles.headline.small?.level4)
            applyTextColor(title, colors.light.v900, emphasis.full)

            // Subtitle
            applyTypography(subtitle, styles.headline.small?.level6)
            applyTextColor(subtitle, colors.light.v900, emphasis.high)
        }
        // ------------------
        // MIDDLE
        // ------------------
        val avatarSurroundingShape = ShapeDrawables.buildRoundedShape(designSystem.getColorInt(styles.ranking.third.base.default), context.contextDpToPx(16).toFloat())
        // The score container uses the third ranking color with 16dp corners, and the cells use
        // the first ranking color with 12dp corners.
        scoreBackground.background = avatarSurroundingShape
        val avatarShape = ShapeDrawables.buildRoundedShape(designSystem.getColorInt(styles.ranking.first.base.default), context.contextDpToPx(12).toFloat())
        // Both cells receive the same drawable instance, so any change made to it shows on both.
        scoreBgLeft.background = avatarShape
        scoreBgRight.background = avatarShape
        // Player One
        designSystem.applyFontFamilyAndSize(scoreLeft, fonts.headline, fontSizes._4xl)
        designSystem.applyTextColor(scoreLeft, styles.ranking.first.textColor.default, emphasis.high)
        // Player Two
        designSystem.applyFontFamilyAndSize(scoreRight, fonts.headline, fontSizes._4xl)
        designSystem.applyTextColor(scoreRight, styles.ranking.first.textColor.default, emphasis.high)
        // Score Msg
        designSystem.applyTypography(scoreMsg, styles.bodytext.small)
        designSystem.applyTextColor(scoreMsg, styles.ranking.third.textColor.default, emphasis.high)
    }

    /**
     * Release all resources.
     */
    private fun releasePlayer() {
        // Clearing the reference after destroy means the next video start creates a new player
        // through the factory.
        this.player?.destroy()
        this.player = null
    }

    /**
     * Pauses rather than releases, keeping the player for reuse; only onDetachedFromWindow
     * destroys it.
     */
    override fun onPause() {
        this.player?.pause()
        this.playerView.visibility = GONE
    }

    /**
     * Detaching always releases the player. startBackgroundVideo is reached only through
     * bindState, so a view that is attached again plays a video only after another bind.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
    }
}
