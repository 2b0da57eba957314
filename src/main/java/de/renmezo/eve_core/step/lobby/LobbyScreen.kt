/*
 * Shows a lobby step: bind fills titles, buttons and a tinted mic animation from a
 * BoxResult.ViewState, starts a muted background video once, and stores the state. onShow later
 * reads that stored state to prompt for microphone access and to start an AudioSignatureCatalog,
 * so bind must run before onShow. Permission requests go through RequestPermissionActivity, whose
 * granted or denied broadcast switches the mic UI and may start the catalog. When the catalog's
 * callback fires and the flow controller allows it, the screen proceeds to the next step. onHide
 * and releasePlayer tear down the catalog, and releasePlayer also drops the player.
 */
package de.renmezo.eve_core.step.lobby

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import b90.BoxResult
import b90.ScreenLifecycle

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton

import db0.VideoPlayer

import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import de.renmezo.oasisplayer.widget.video.PlayerView

import j90.AudioSignatureCatalog
import j90.MicPermissionHelper

import ja0.PlayerEvent

import ob0.ResizeMode

import r90.PlayerManager

import s90.tintAnimation
import s90.toContentResource

import timber.log.Timber

import u90.resolveFlowController
import u90.resolveScreenConfig

import unnamed.HardwareAccessJson
import unnamed.VideoJson

@Suppress("unused")
class LobbyScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), ScreenLifecycle {

    /**
     * Each view is looked up by id on first use, so these must not be read before the layout's
     * children are inflated.
     */
    private val progressBar: ProgressBar by lazy { findViewById(R.id.lobby_progress) }
    private val playerView: PlayerView by lazy { findViewById(R.id.lobby_video) }

    private val titleView: TextView by lazy { findViewById(R.id.lobby_title) }
    private val subtitleView: TextView by lazy { findViewById(R.id.lobby_subtitle) }
    private val textContainer: ConstraintLayout by lazy { findViewById(R.id.lobby_container) }

    private val micSubtextView: TextView by lazy { findViewById(R.id.lobby_mic_subtext) }

    private val nextButton by lazy { findViewById<PrimaryButton>(R.id.lobby_next_cta) }
    private val micButton by lazy { findViewById<MaterialButton>(R.id.lobby_mic_cta) }
    private val micAnim: LottieAnimationView by lazy { findViewById(R.id.lobby_mic_image_default) }

    private val designSystem: DesignSystem = DesignSystem.getLazy(context)
    /**
     * Set only inside startBackgroundVideo when a player context exists; cleared again by
     * releasePlayer.
     */
    private var playback: VideoPlayer? = null
    /**
     * Last state passed to bind; onShow and initCatalogPlayer do nothing with it while it is still
     * null.
     */
    private var state: BoxResult.ViewState? = null
    /**
     * Non-null from initCatalogPlayer until the next onHide or releasePlayer; the null check in
     * initCatalogPlayer keeps a second catalog from being created.
     */
    private var catalog: AudioSignatureCatalog? = null
    /**
     * Set on the first startBackgroundVideo call even if no playable resource is then found, so
     * later binds never load the video again.
     */
    var videoLoaded: Boolean = false
    private var micStarted = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        applyTypography()
        // Keeps the display awake while this view is attached.
        keepScreenOn = true
    }

    fun bind(newState: BoxResult.ViewState) {

        titleView.text = newState.step.title
        subtitleView.text = newState.step.copy

        // A step without a cta gets an empty button label rather than a null.
        val nextText = newState.step.cta?.label ?: ""
        nextButton.text = nextText
        nextButton.visibility = if (!newState.step.isLoading) View.VISIBLE else View.GONE

        micButton.text = "Mikrofon aktivieren"
        // Shown only while microphone permission is missing; the allowed and denied states below
        // may change this again.
        micButton.visibility =
            if (!MicPermissionHelper.hasMicPermission(context)) VISIBLE else GONE

        newState.step.backgroundVideo?.let { startBackgroundVideo(it) }
        micAnim.visibility = View.GONE
        val config = resolveScreenConfig
        val designSystemColors = designSystem.getDesign(config)
        micAnim.tintAnimation(designSystem.toColorInt(designSystemColors.colors().light.v900))
        micAnim.visibility = View.VISIBLE
        // Only the first hardware entry drives the mic UI; getOrNull gives null for an empty list,
        // which skips the block below.
        val firstPermission = newState.step.requiredHardwareAccess.getOrNull(0)

        if (firstPermission != null) {
            if (MicPermissionHelper.hasMicPermission(context)) {
                showMicAllowedState(firstPermission)
            } else {
                showMicDeniedState(firstPermission)
            }
        }

        // Every non-loading bind switches to the listening animation, replacing the inactive or
        // off animation set just above, and refreshes the catalog if one exists.
        if (!newState.step.isLoading && !micStarted) {
            micStarted = true
            showMicListeningAnimation()
        }

        if (!newState.step.isLoading) {
            showMicListeningAnimation()
            catalog?.refresh()
        }

        textContainer.visibility = View.VISIBLE
        // The listener captures this bind's firstPermission and is replaced on every bind.
        micButton.setOnClickListener {
            if (firstPermission != null) {
                requestPermissionThen(firstPermission)
            }
        }
        nextButton.setOnClickListener {
            proceedToNextStep()
        }

        state = newState
    }

    override fun onShow() {
        playerView?.let {
            playback?.play()
        }
        playerView.visibility = View.VISIBLE
        // Without permission, the catalog is created later, when the granted broadcast arrives.
        if (MicPermissionHelper.hasMicPermission(context)) {
            initCatalogPlayer()
        }
        // requestHardware throws IllegalArgumentException for more than one entry or for a type
        // other than "mic".
        state?.let { it.step.requiredHardwareAccess?.let { it1 -> this.requestHardware(it1) } }
    }

    /**
     * The player is only paused, not released, so a later onShow can resume it.
     */
    override fun onHide() {
        playerView.visibility = View.GONE
        playback?.pause()
        catalog?.release()
        catalog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
    }

    /**
     * Reached from both onDestroyView and onDetachedFromWindow; nulling the fields makes the
     * second call skip playback and catalog.
     */
    private fun releasePlayer() {
        playback?.release {}
        catalog?.release()
        catalog = null
        playback = null
        micAnim.k()
    }

    private fun proceedToNextStep() {
        // The player is released before the flow moves on.
        playback?.release {}
        resolveFlowController?.proceed()
    }

    private fun requestHardware(request: List<HardwareAccessJson>) {
        // Example: an empty list returns, one "mic" entry continues, and two entries throw here.
        require(request.size < 2) {
            "Unsupported hardware access"
        }
        if (request.isEmpty()) return

        val permission = request[0]
        require(request[0].type == "mic") {
            "Unsupported hardware access type"
        }
        val hasPermission = MicPermissionHelper.hasMicPermission(context)
        if (!hasPermission) {
            // The prompt is shown only when permission is missing and shouldSkipPrompt is false;
            // its first callback shows the denied state and its second launches the system
            // request.
            if (!MicPermissionHelper.shouldSkipPrompt(context)) MicPermissionHelper.showPermissionPrompt(
                context, resolveScreenConfig, permission,
                { showMicDeniedState(it) },
                { requestPermissionThen(it) }
            )
        }
    }

    private fun showMicDeniedState(permission: HardwareAccessJson) {
        showMicOffAnimation()
        micSubtextView.text = permission.statusDenied
        micButton.visibility = VISIBLE
    }

    private fun showMicAllowedState(permission: HardwareAccessJson) {
        showMicInactiveAnimation()
        micSubtextView.text = permission.statusAllowed
        micButton.visibility = GONE
    }

    private fun startBackgroundVideo(videoJson: VideoJson?) {
        if (videoLoaded) return
        videoLoaded = true
        // A null video or one that toContentResource cannot convert ends here, with videoLoaded
        // already true.
        val video = (videoJson ?: return).toContentResource() ?: return
        // If PlayerManager or its player context is null, no player is built, but the progress bar
        // below is still shown.
        PlayerManager.instance()?.playerContext()?.let { context ->
            VideoPlayer(context).apply {
                attachView(playerView)
                playerView.setResizeMode(ResizeMode.FixedWidth)
                load(video)
                seekTo(0)
                // The first position change means playback has started, so the spinner is hidden.
                onEvent(PlayerEvent.POSITION_CHANGE) { progressBar.visibility = GONE }
                // At the end of the playlist it plays again, still muted, so the background loops.
                onEvent(PlayerEvent.PLAYLIST_END) {
                    setVolume(0.0);play()
                }
                setVolume(0.0)
                playback = this
            }
        }
        progressBar.visibility = View.VISIBLE
    }

    private fun requestPermissionThen(permission: HardwareAccessJson) {
        // These two actions are the ones RequestPermissionActivity broadcasts.
        val filter = IntentFilter().apply {
            addAction("RequestPermissionActivity.permissions_granted")
            addAction("RequestPermissionActivity.permissions_denied")
        }

        // The receiver unregisters itself on either action and ignores any other action.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                when (intent?.action) {
                    "RequestPermissionActivity.permissions_granted" -> {
                        this@LobbyScreen.context.unregisterReceiver(this)
                        showMicAllowedState(permission)
                        initCatalogPlayer()
                    }

                    "RequestPermissionActivity.permissions_denied" -> {
                        this@LobbyScreen.context.unregisterReceiver(this)
                        showMicDeniedState(permission)
                    }
                }
            }
        }, filter)

        context.startActivity(Intent(context, RequestPermissionActivity::class.java).apply {
            putExtra("permissions", arrayOf(Manifest.permission.RECORD_AUDIO))
        })
    }

    // START SIGNATURE RECOGNITION
    private fun initCatalogPlayer() {
        val state = this.state ?: return
        if (catalog == null && state.audioSignature?.url != null) {
            val audioSignature = state.audioSignature.url
            catalog = AudioSignatureCatalog(
                audioSignature,
                context,
                (state.step.audioSignatureTrigger ?: Long.MAX_VALUE)
            ) {
                // post queues the check on this view's UI thread message queue.
                post {
                    val flowController = resolveFlowController
                    val canProvide =
                        flowController?.canProceed() ?: false
                    if (canProvide) {
                        proceedToNextStep()
                    }
                }
            }.also {
                Timber.c("initialize Catalog ")
                // The catalog is marked ready only when the step is not loading.
                it.setReady(!state.step.isLoading)
            }
        }
    }

    // END SIGNATURE RECOGNITION

    private fun showMicOffAnimation() {
        // Each animation helper uses the same three calls and differs only in the raw resource.
        micAnim.k()
        micAnim.setAnimation(R.raw.mic_off)
        micAnim.w()
    }

    private fun showMicInactiveAnimation() {
        micAnim.k()
        micAnim.setAnimation(R.raw.mic_inactive)
        micAnim.w()
    }

    private fun showMicListeningAnimation() {
        micAnim.k()
        micAnim.setAnimation(R.raw.mic_listening)
        micAnim.w()
    }


    /**
     * All three text views get the light v900 color with high emphasis and differ only in
     * typography; the view background is set to black.
     */
    private fun applyTypography() = with(resolveScreenConfig) {
        designSystem.getDesign(this).let { designSystemColors ->
            titleView.apply {
                designSystem.setTextColor(
                    this,
                    designSystemColors.colors().light.v900,
                    designSystem.getDesign(this@with).emphasis().high
                )
                designSystem.applyTypography(
                    this,
                    designSystem.getDesign(this@with).typography().headline.small?.level6
                )
            }
            subtitleView.apply {
                designSystem.setTextColor(
                    this,
                    designSystemColors.colors().light.v900,
                    designSystem.getDesign(this@with).emphasis().high
                )
                designSystem.applyTypography(
                    this,
                    designSystem.getDesign(this@with).typography().headline.large.decoration
                )
            }
            micSubtextView.apply {
                designSystem.setTextColor(
                    this,
                    designSystemColors.colors().light.v900,
                    designSystem.getDesign(this@with).emphasis().high
                )
                designSystem.applyTypography(
                    this,
                    designSystem.getDesign(this@with).typography().labeltext?.small
                )
            }
            setBackgroundColor(Color.BLACK)
        }
    }
}
