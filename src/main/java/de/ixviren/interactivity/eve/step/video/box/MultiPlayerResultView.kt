/*
 * Shows a two-player score result: bindState fills the texts, avatar sizes, placeholders and
 * scores from a GeneralScoreStep, then hands off to applyBackground. If the step's background
 * video has no URL, showResult runs at once. Otherwise this class never calls showResult itself,
 * and the view waits on the public method. showResult staggers reveal animations with postDelayed,
 * and each posted step ends in reveal2, which picks what to show from its receiver view. Styling
 * is separate from binding and runs on attach. The player field is shared by applyBackgroundVideo,
 * onPause and onDetachedFromWindow.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.GeneralScoreStep
import de.ixviren.interactivity.eve.model.VideoJson
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.renmezo.oasisplayer.widget.video.PlayerView
import app.media.AnimationHelper as AH
import app.media.ShapeDrawables
import app.media.StreamProfile
import app.media.appendProfile
import app.media.contextDpToPx
import app.media.toContentResource
import video.playback.PlaybackSession
import player.VideoPlayer
import app.screen2.ContentScreen
import voting.ui.findUiMediator
import voting.ui.resolveTheme

/**
 * This view is deprecated. We are using OmniMultiPlayerResultView instead.
 */
@Deprecated(
    message = "Please use OmniMultiPlayerResultView",
    replaceWith = ReplaceWith("de.ixviren.interactivity.eve.step.video.box.OmniMultiPlayerResultView")
)
/**
 * Result screen for exactly two players: a left and right score pair, or a single centered avatar
 * when only the designated player is shown.
 */
class MultiPlayerResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentScreen {

    /**
     * Design system holder; every method resolves the current theme itself through resolveTheme,
     * so a theme change takes effect on the next bind or attach.
     */
    private val ds by DesignSystem.get()

    /**
     * These lazy lookups search the descendants of this view, so they only resolve after init has
     * added the inflated layout.
     */
    private val headInfo: TextView by lazy { findViewById(R.id.video_box_result_head_info) }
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
    private val progress by lazy { findViewById<ProgressBar>(R.id.video_box_result_progress) }
    /**
     * Stays null until applyBackgroundVideo finds a playback client; onPause clears it so that the
     * next bind builds a new player.
     */
    private var player: VideoPlayer? = null

    init {
        // The layout is inflated without attaching and then added, so its root becomes a single
        // child of this ConstraintLayout.
        addView(LayoutInflater.from(context).inflate(R.layout.widget_video_box_multi_player_result, this, false))
    }

    override fun onResume() {
        // NOOP
    }

    fun bindState(state: GeneralScoreStep) {
        val theme = resolveTheme()
        val styles = ds.getTheme(theme).styles
        val emphasis = ds.getTheme(theme).emphasis
        val colors = ds.getTheme(theme).colors
        val players = state.players

        // With a null list or fewer than two players, nothing is bound and no result is shown; one
        // player, for example, returns here.
        if (players.isNullOrEmpty() || players.size < 2) {
            return
        }

        // Only the first two entries are used, and any further players are ignored.
        val playerLeft = players[0]
        val playerRight = players[1]

        ds.applyTextColor(avatarLeftLabel, colors.dark.v900, emphasis.high)
        ds.applyTextColor(avatarCenterLabel, colors.dark.v900, emphasis.high)
        ds.applyTypography(avatarCenterLabel, styles.headline.small?.level3)

        // Spotlight mode fills only the center avatar, and the left or right slots are not touched
        // here.
        if (state.showOnlyDesignated == true) {
            if (playerLeft.isDesignated) {
                val placeholderBackgroundColor = ds.getColorInt(colors.light.v900)
                val strokeColor = ds.getColorInt(colors.light.v900)
                // The same color is used for fill and stroke, so the placeholder is one flat
                // shape.
                val placeholder = ShapeDrawables.buildShape(placeholderBackgroundColor, strokeColor)

                avatarCenterImage.background = placeholder
                // For example, the name "Anna" sets the label to "A"; a null or empty name leaves
                // the label as it was.
                playerLeft.name?.firstOrNull()?.let { avatarCenterLabel.text = it.toString() }
            } else {
                Glide.with(context)
                    .load(playerRight.image?.url?.appendProfile(StreamProfile.EVE_SDK_240))
                    .e()
                    .into(avatarCenterImage)
            }
        } else {
            // A designated player gets a 104dp avatar with the larger level3 label, and others get
            // 80dp with level4. The layout params are changed in place.
            if (playerLeft.isDesignated) {
                avatarLeftImage.layoutParams.apply {
                    height = context.contextDpToPx(104)
                    width = context.contextDpToPx(104)
                }
                ds.applyTypography(avatarLeftLabel, styles.headline.small?.level3)
            } else {
                avatarLeftImage.layoutParams.apply {
                    height = context.contextDpToPx(80)
                    width = context.contextDpToPx(80)
                }
                ds.applyTypography(avatarLeftLabel, styles.headline.small?.level4)
            }
            ds.applyTextColor(avatarLeftName, colors.light.v900, emphasis.high)
            ds.applyTypography(avatarLeftName, styles.labeltext?.large)
            // The left avatar always gets this placeholder background, and no image is loaded for
            // it in this branch.
            val placeholderBackgroundColor = ds.getColorInt(colors.light.v900)
            val strokeColor = ds.getColorInt(colors.light.v900)
            val placeholder = ShapeDrawables.buildShape(placeholderBackgroundColor, strokeColor)
            avatarLeftImage.background = placeholder

            if (playerRight.isDesignated) {
                avatarRightImage.layoutParams.apply {
                    height = context.contextDpToPx(104)
                    width = context.contextDpToPx(104)
                }
            } else {
                avatarRightImage.layoutParams.apply {
                    height = context.contextDpToPx(80)
                    width = context.contextDpToPx(80)
                }
            }
            ds.applyTextColor(avatarRightName, colors.light.v900, emphasis.high)
            ds.applyTypography(avatarRightName, styles.labeltext?.large)
            // When an image URL exists it loads with the default profile; otherwise the same
            // placeholder shape as the left avatar is reused.
            playerRight.image?.url?.let {
                Glide.with(context)
                    .load(it.appendProfile())
                    .e()
                    .into(avatarRightImage)
            } ?: run {
                // Path if we retrieved no image
                avatarRightImage.background = placeholder
            }
        }
        headInfo.text = state.title
        title.text = state.headline
        subtitle.text = state.copy

        // A null name leaves both left texts unchanged, and an empty name clears the letter label
        // while setting an empty name.
        playerLeft.name?.let {
            avatarLeftLabel.text = it.firstOrNull()?.toString()
            avatarLeftName.text = it
        }
        avatarRightName.text = playerRight.name ?: ""
        scoreMsg.text = state.scoreLabel
        // Shows the raw totals, so 12 and 7 appear as "12" and "7".
        scoreLeft.text = playerLeft.score.total.toString()
        scoreRight.text = playerRight.score.total.toString()

        // A missing cta gives an empty label and no icon, but the click listener is still set.
        button.setText(state.cta?.label ?: "")
        state.cta?.icon?.let {
            button.setIcon(it)
        }
        button.setOnClickListener { onButtonClick() }

        // Runs last, so the texts are already filled in when showResult reveals them right away.
        applyBackground(state)
    }

    private fun applyBackground(step: GeneralScoreStep) {
        // A backgroundVideo with a null URL still sets up and starts the player, and the check
        // below also runs showResult. So both happen in that case.
        step.backgroundVideo?.let {
            applyBackgroundVideo(it)
            player?.play()
            playerView.visibility = View.VISIBLE
        }
        // If no video to be played, just show the result
        if (step.backgroundVideo?.url == null) {
            showResult(step)
        }
    }

    private fun applyBackgroundVideo(video: VideoJson) {
        val content = video.toContentResource()
        // A null player and a player without a source both go to the first branch, which builds a
        // new player. An existing source is swapped through updateContent instead.
        when (player?.currentSource()) {
            null -> {
                // Setup player for the first time
                PlaybackSession.instance?.client?.let { playbackClient ->
                    val newPlayer = VideoPlayer(playbackClient)
                    newPlayer.attachPlayerView(playerView)
                    newPlayer.setContent(content)
                    newPlayer.setPlayMode(0)
                    // The background video plays muted.
                    newPlayer.volume = 0.0
                    player = newPlayer
                }
            }
            else -> {
                player?.updateContent(content)
            }
        }
    }

    override fun onPause() {
        // Hides the video surface first, so no stale frame stays visible after release.
        playerView.visibility = View.GONE
        player?.pause()
        // The player is released here and the field is cleared, so a later bind builds a new one.
        player?.release { }
        player = null
    }

    /**
     * Applies fixed theme styling to the headers and score area. It is only called from
     * onAttachedToWindow.
     */
    private fun applyStyles() {
        val theme = resolveTheme()
        val styles = ds.getTheme(theme).styles
        val emphasis = ds.getTheme(theme).emphasis
        val colors = ds.getTheme(theme).colors
        val fontFamily = ds.getTheme(theme).fontFamily
        val fontSize = ds.getTheme(theme).fontSize

        ds.applyTypography(headInfo, styles.bodytext.small)
        ds.applyTextColor(headInfo, colors.light.v900, emphasis.high)

        ds.applyTypography(title, styles.headline.small?.level4)
        ds.applyTextColor(title, colors.light.v900, emphasis.full)

        ds.applyTypography(subtitle, styles.headline.small?.level6)
        ds.applyTextColor(subtitle, colors.light.v900, emphasis.high)

        val bgColorScore = ds.getColorInt(styles.ranking.third.base.default)
        // Rounded corners are 16dp for the score container and 12dp for the two score tiles.
        val scoreContainerBackground = ShapeDrawables.buildRoundedShape(bgColorScore, context.contextDpToPx(16))
        scoreBackground.background = scoreContainerBackground

        val bgColor = ds.getColorInt(styles.ranking.first.base.default)
        val bgLeft = ShapeDrawables.buildRoundedShape(bgColor, context.contextDpToPx(12))
        // The same drawable instance is set on both score tiles.
        scoreBgLeft.background = bgLeft
        scoreBgRight.background = bgLeft

        ds.applyFontFamilyAndSize(scoreLeft, fontFamily.headline, fontSize._4xl)
        ds.applyTextColor(scoreLeft, styles.ranking.first.textColor.default, emphasis.high)

        ds.applyFontFamilyAndSize(scoreRight, fontFamily.headline, fontSize._4xl)
        ds.applyTextColor(scoreRight, styles.ranking.first.textColor.default, emphasis.high)

        ds.applyTypography(scoreMsg, styles.bodytext.small)
        ds.applyTextColor(scoreMsg, styles.ranking.third.textColor.default, emphasis.high)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyStyles()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases any player still held when the view leaves the window.
        player?.release { }
    }

    private fun onButtonClick() {
        // If no mediator is found from this view, the click has no effect.
        findUiMediator()?.resumeFlow()
    }

    /**
     * Precondition: step.players must be non-null with at least two entries, or the force unwrap
     * or the indexing throws.
     */
    fun showResult(step: GeneralScoreStep) {
        progress.isVisible = false

        AH.fadeIn(headInfo, 200)
        AH.slideInWithFade(title, 300)
        AH.fadeIn(subtitle, 500)

        headInfo.isVisible = true
        title.isVisible = true
        subtitle.isVisible = true

        // Figure out who won - i.e., which avatar to show
        val players = step.players!!
        val playerLeft = players[0]
        val playerRight = players[1]

        if (step.showOnlyDesignated == true) {
            // Delays are in milliseconds from this call: the center avatar appears at 250 and its
            // crown at 450.
            avatarCenterImage.postDelayed({ avatarCenterImage.reveal2() }, 250)

            val crownImage = step.layout?.spotlightDecoration?.url
                ?.appendProfile(StreamProfile.EVE_SDK_240)

            // Loads the crown image from the layout's spotlight decoration; the left and right
            // crowns use the same source.
            Glide.with(context)
                .load(crownImage)
                .into(avatarCenterCrown)

            avatarCenterCrown.postDelayed({ avatarCenterCrown.reveal2() }, 450)
        } else {
            // Both reveals are posted through avatarRightImage's queue; each lambda names the view
            // that actually reveals, left at 250 and right at 400.
            avatarRightImage.postDelayed({ avatarLeftImage.reveal2() }, 250)
            avatarRightImage.postDelayed({ avatarRightImage.reveal2() }, 400)

            // Crowns are only shown for designated players, left at 650 and right at 850, so they
            // appear after the avatars.
            if (playerLeft.isDesignated) {
                loadLeftCrown(step)
            }

            if (playerRight.isDesignated) {
                loadRightCrown(step)
            }
        }
        AH.slideInWithFade(scoreBackground, 300)
        scoreBackground.isVisible = true
        // The score tiles, numbers and message come in at 300 through the scoreBgLeft branch of
        // reveal2, and the button appears last at 1700.
        scoreBgLeft.postDelayed({ scoreBgLeft.reveal2() }, 300)
        button.postDelayed({ button.isVisible = true }, 1700)
    }

    private fun loadRightCrown(step: GeneralScoreStep) {
        val imageCrown = step.layout?.spotlightDecoration?.url
        Glide.with(context)
            .load(imageCrown?.appendProfile(StreamProfile.EVE_SDK_240))
            .into(avatarRightCrown)
        avatarRightCrown.postDelayed({ avatarRightCrown.reveal2() }, 850)
    }

    private fun loadLeftCrown(step: GeneralScoreStep) {
        val imageCrown = step.layout?.spotlightDecoration?.url
        Glide.with(context)
            .load(imageCrown?.appendProfile(StreamProfile.EVE_SDK_240))
            .into(avatarLeftCrown)
        avatarLeftCrown.postDelayed({ avatarLeftCrown.reveal2() }, 650)
    }

    // Runs the delayed reveal animation that belongs to the receiver view
    private fun View.reveal2() {
        // Checks the receiver by identity. scoreBgLeft stands in for the whole score row, so both
        // tiles and both numbers appear together.
        if (this == scoreBgLeft) {
            scoreBgLeft.isVisible = true
            scoreBgRight.isVisible = true
            AH.fadeInText(scoreLeft)
            AH.fadeInText(scoreRight)
            scoreLeft.isVisible = true
            scoreRight.isVisible = true
            AH.fadeIn(scoreMsg, 150)
            scoreMsg.isVisible = true
        } else if (this == avatarCenterCrown || this == avatarLeftCrown || this == avatarRightCrown) {
            // Crowns are only revealed, without touching alpha or labels
            AH.revealCircular(this)
            isVisible = true
        } else {
            // Alpha is reset to 1 before the circular reveal, so an avatar that starts transparent
            // becomes visible.
            this.alpha = 1f
            AH.revealCircular(this)
            // Matching by id equals identity with avatarCenterImage, because that field is looked
            // up by the same id.
            if (id == R.id.video_box_avatar_winner_center) {
                isVisible = true
                // Make the label visible,too
                AH.fadeIn(avatarCenterLabel, 250)
                avatarCenterLabel.isVisible = true
            } else {
                // Turn label and name visible,too
                if (this == avatarLeftImage) {
                    AH.fadeIn(avatarLeftName, 200)
                    AH.fadeIn(avatarLeftLabel, 250)
                    avatarLeftLabel.isVisible = true
                    avatarLeftName.isVisible = true
                } else {
                    // Any other avatar is handled as the right one, which only has a name to show.
                    AH.fadeIn(avatarRightName, 200)
                    avatarRightName.isVisible = true
                }
            }
        }
    }
}
