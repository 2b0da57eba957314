/*
 * Lobby screen view that binds a LobbyScreenState to its title, subtitle, next button and
 * microphone-permission section, and can play a looping background video. bind may run many times:
 * text, visibility and listeners are overwritten on each call, while the videoStarted flag limits
 * player creation to once per view instance. The player comes from the injected factories, is
 * paused and resumed by onPause and onResume, and is destroyed on detach, on onDestroyView, or
 * when the next button is pressed. After that last step, control returns to the flow through the
 * UI mediator.
 */
package de.ixviren.interactivity.eve.step.lobby

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton

import de.ixviren.interactivity.eve.EveLoggerProvider
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.VideoJson
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.ixviren.omniplayer.player.ui.PlayerView

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.media.tint
import app.media.toPlayerContent

import app.model.Player2
import app.model.SeekTarget

import app.playback.OmniPlayerFactory
import app.playback.PlaybackStateHolder
import app.playback.PlayerEvent2

import app.screen2.ContentScreen
import app.screen2.InteractionScreenState.LobbyScreenState
import app.screen2.ScreenBinder

import voting.ui.findUiMediator
import voting.ui.resolveTheme

class OmniLobbyScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OmniLobbyScreenBase(context, attrs, defStyleAttr),
    ScreenBinder<LobbyScreenState>,
    ContentScreen {
    /**
     * Creates the holder whose state flow loadBackgroundVideo collects. It is lateinit, so it must
     * be injected before a bind that carries a background video.
     */
    @Inject
    lateinit var stateHolderFactory: PlaybackStateHolder.Factory

    @Inject
    lateinit var omniPlayerFactory: OmniPlayerFactory

    /**
     * Null until a background video is loaded, and null again after disposePlayer or navigateNext.
     * Every use is a safe call, so lifecycle callbacks have no effect on playback while no player
     * exists.
     */
    private var player: Player2? = null

    private val logger by EveLoggerProvider.getLogger()

    /**
     * The views are resolved lazily on first access and then cached, so none of them may be
     * touched before the layout holding these ids is inflated.
     */
    private val progress by lazy { findViewById<ProgressBar>(R.id.lobby_progress) }

    private val title by lazy { findViewById<TextView>(R.id.lobby_title) }
    private val subtitle by lazy { findViewById<TextView>(R.id.lobby_subtitle) }
    private val textContainer by lazy { findViewById<ConstraintLayout>(R.id.lobby_container) }
    private val microphonePermissionStateText by lazy {
        findViewById<TextView>(R.id.lobby_mic_subtext)
    }
    private val nextButton by lazy {
        findViewById<PrimaryButton>(R.id.lobby_next_cta, )
    }
    private val requestMicPermissionButton by lazy {
        findViewById<MaterialButton>(R.id.lobby_mic_cta,)
    }
    private val micAnim by lazy {
        findViewById<LottieAnimationView>(R.id.lobby_mic_image_default,)
    }
    private val playerView by lazy { findViewById<PlayerView>(R.id.lobby_video,) }

    private val ds by DesignSystem.get()

    private var lastState: LobbyScreenState? = null
    /**
     * Becomes true on the first bind whose step is not loading, and is never reset.
     */
    private var loadingSeen = false
    /**
     * Set only once content has been converted and a player is being built. It is never reset, so
     * later binds do not build another player.
     */
    private var videoStarted = false

    override fun bind(state: LobbyScreenState) {
        title.text = state.step.title
        subtitle.text = state.step.copy
        // A missing cta gives an empty label instead of null.
        nextButton.setText(state.step.cta?.label ?: "")
        nextButton.isVisible = !state.step.isLoading
        requestMicPermissionButton.text =
            resources.getString(R.string.microphone_activated)
        // This is only the first value. It is overwritten below by the granted or denied branch
        // when the step lists a hardware access, or hidden when the step lists none.
        requestMicPermissionButton.isVisible =
            !MicPermissionChecker.isGranted(context)

        state.step.backgroundVideo?.let {
            loadBackgroundVideo(it)
        }

        // The tint uses the light v900 colour of the theme resolved at bind time, the same colour
        // applyDesignSystem gives the text views.
        micAnim.isVisible = false
        micAnim.tint(ds.getColorInt(ds.getTheme(resolveTheme()).colors.light.v900))
        micAnim.isVisible = true

        // Only the first required-hardware entry is read, and it is treated as the microphone. An
        // empty list hides the animation, the request button and the status text.
        state.step.requiredHardwareAccess.getOrNull(0)?.let {
            if (MicPermissionChecker.isGranted(context)) {
                showMicPermissionGranted(permissionGrantedText = it.statusAllowed)
            } else {
                showMicPermissionDenied(permissionDeniedText = it.statusDenied)
            }
        } ?: run {
            micAnim.isVisible = false
            requestMicPermissionButton.isVisible = false
            microphonePermissionStateText.isVisible = false
        }

        // Once loading ends, the listening animation replaces whatever animation the permission
        // branch just started. On the first non-loading bind it is set twice, here and below, and
        // on every later non-loading bind only by the block below.
        if (!state.step.isLoading && !loadingSeen) {
            loadingSeen = true
            setMicListeningAnimation()
        }

        if (!state.step.isLoading) {
            setMicListeningAnimation()
        }

        textContainer.isVisible = true

        // Setting the listener again on each bind replaces the previous one, so a click runs
        // navigateNext once.
        nextButton.setOnClickListener {
            navigateNext()
        }

        lastState = state
    }

    /**
     * Playback only resumes if a player exists, but the player view is shown in either case.
     * onPause mirrors this by pausing and hiding it.
     */
    override fun onResume() {
        player?.play()
        playerView.isVisible = true
    }

    override fun onPause() {
        player?.pause()
        playerView.isVisible = false
    }

    /**
     * Both detach and onDestroyView release the player. Repeating the release is harmless because
     * disposePlayer works through a safe call and then nulls the field.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
    }

    /**
     * Styling runs once after inflation, when the lazy view lookups can resolve. keepScreenOn
     * stops the display from sleeping while this view is shown.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        applyDesignSystem()
        keepScreenOn = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    private fun showMicPermissionDenied(permissionDeniedText: String) {
        setMicOffAnimation()
        microphonePermissionStateText.text = permissionDeniedText
        requestMicPermissionButton.isVisible = true
    }

    private fun showMicPermissionGranted(permissionGrantedText: String) {
        setMicInactiveAnimation()
        microphonePermissionStateText.text = permissionGrantedText
        requestMicPermissionButton.isVisible = false
    }

    /**
     * A null video, or content that does not convert, leaves videoStarted false, so a later bind
     * can try again.
     */
    private fun loadBackgroundVideo(video: VideoJson?) {
        if (!videoStarted) {
            video?.toPlayerContent()
                ?.also {
                    videoStarted = true
                    // The progress bar stays visible until the first PositionChange event arrives
                    // from playback.
                    progress.isVisible = true
                    // Inside this block, setPlayerView, load, seekTo and play act on the block's
                    // receiver. That is why the screen itself must be named with
                    // this@OmniLobbyScreen.
                    player = omniPlayerFactory.createPlayer {
                        val playerHolder = stateHolderFactory.create(this)
                        val lifecycleOwner = this@OmniLobbyScreen.findViewTreeLifecycleOwner()
                        setPlayerView(playerView)
                        load(it)
                        // The collector runs in the scope of the view tree's lifecycle owner. If
                        // no owner is found, it never starts, so the video neither loops nor hides
                        // the progress bar.
                        lifecycleOwner?.lifecycleScope?.launch {
                            // Loop the background video and hide the progress once playback advances
                            playerHolder.state
                                .collect { playbackEvent ->
                                    when (playbackEvent) {
                                        PlayerEvent2.PlaybackEnded -> {
                                            seekTo(SeekTarget.SeekToPosition(0L))
                                            play()
                                        }
                                        is PlayerEvent2.PositionChange -> {
                                            progress.isVisible = false
                                        }
                                        else -> Unit
                                    }
                                }
                        }
                        play()
                        // The warning is logged only when an active sink exists.
                        logger.activeSink()?.logWarning(null) {
                            "OmniLobbyScreen >> " +
                                "Started playing content resource: $it"
                        }
                    }
                }
        }
    }

    /**
     * Besides disposing of the player, this stops the mic Lottie animation.
     */
    private fun releasePlayer() {
        disposePlayer()
        micAnim.cancelAnimation()
    }

    private fun disposePlayer() {
        player?.destroy()
        player = null
    }

    /**
     * The title, subtitle and mic status text all get the light v900 colour with high emphasis.
     * Typography differs per view, and the nullable style lookups can pass null to
     * applyTypography.
     */
    private fun applyDesignSystem() {
        val resolvedTheme = resolveTheme()
        val theme = ds.getTheme(resolvedTheme)
        ds.applyTextColor(
            title,
            theme.colors.light.v900,
            ds.getTheme(resolvedTheme).emphasis.high
        )
        ds.applyTypography(title, ds.getTheme(resolvedTheme).styles.headline.small?.level6)
        ds.applyTextColor(
            subtitle,
            theme.colors.light.v900,
            ds.getTheme(resolvedTheme).emphasis.high
        )
        ds.applyTypography(subtitle, ds.getTheme(resolvedTheme).styles.headline.large.decoration)
        ds.applyTextColor(
            microphonePermissionStateText,
            theme.colors.light.v900,
            ds.getTheme(resolvedTheme).emphasis.high
        )
        ds.applyTypography(
            microphonePermissionStateText,
            ds.getTheme(resolvedTheme).styles.labeltext?.small
        )
        setBackgroundColor(Color.BLACK)
    }

    /**
     * The player is torn down before control is handed back. If no UI mediator is found, the flow
     * is not resumed.
     */
    private fun navigateNext() {
        player?.destroy {}
        player = null
        findUiMediator()?.resumeFlow()
    }

    /**
     * Each mic animation setter cancels the running animation before loading and playing its raw
     * resource, so only one plays at a time.
     */
    private fun setMicOffAnimation() {
        micAnim.apply {
            cancelAnimation()
            setAnimation(R.raw.mic_off)
            playAnimation()
        }
    }

    private fun setMicInactiveAnimation() {
        micAnim.apply {
            cancelAnimation()
            setAnimation(R.raw.mic_inactive)
            playAnimation()
        }
    }

    private fun setMicListeningAnimation() {
        micAnim.apply {
            cancelAnimation()
            setAnimation(R.raw.mic_listening)
            playAnimation()
        }
    }
}
