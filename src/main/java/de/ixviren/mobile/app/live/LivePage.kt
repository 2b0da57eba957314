/*
 * Renders the live player screen inside a constraint layout. render() takes each PlayerState,
 * keeps the latest LoadingState, and switches between a still image with a play button, the player
 * view, and a Chromecast overlay tinted from the state's accent color. Play clicks leave the view
 * as LivePlayerAction items on intentsObservable. Chromecast mute and audio clicks go straight to
 * the Chromecast state store, and that store's updates drive the device label and the audio
 * selector. All subscriptions sit in one CompositeDisposable that is rebuilt on attach and
 * disposed on detach, so the lateinit fields and the binding must be set before the view is
 * attached.
 */
package de.ixviren.mobile.app.live

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import app.cast.dialog.ChromecastStateStore
import app.cast.dialog.ChromecastViewState
import app.cast.dialog.PlayerAction
import app.errors3.ErrorPresentation
import app.events3.ScreenEvent
import app.favorites2.FavoriteChannelsContentHost
import app.connectivity.ConnectivityState
import app.legacy.navigation.NavigationController
import app.nonfatal.NoInternetConnectionException
import orientation.OrientationController
import app.rx.util.plusAssign
import app.tracking10.LegacyTracker
import app.ui.binding.LivePageBinding
import app.ui.util.getStringResource
import app.ui.util.loadImage
import app.ui.util.loadImageWithFallbackText
import vibrant.valueOrDefault as resolveColor
import de.renmezo.pluggable.player.ui.player.PlayerView
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.playback.LiveStreamPlaybackRequestedEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import rx.view.clicks
import io.reactivex.subjects.PublishSubject
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner
import java.util.concurrent.TimeUnit

/**
 * The binding is bound in onFinishInflate, so every member that reads binding relies on inflation
 * having finished.
 */
class LivePage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LiveHiltLayout(context, attrs, defStyleAttr), ViewBindingOwner<LivePageBinding> by BindingHolder() {

    /**
     * These fields are assigned from outside; reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: NavigationController
    lateinit var lastSelectedChannelStore: FavoriteChannelsContentHost
    lateinit var chromecastViewStateProvider: ChromecastStateStore
    lateinit var tracker: LegacyTracker
    lateinit var connectivityState: ConnectivityState
    lateinit var orientation: OrientationController

    /**
     * Holds the last LoadingState passed to render, which buildPlaybackIntents reads on a play
     * click; it stays null until the first LoadingState arrives.
     */
    private var currentState: PlayerState.LoadingState? = null

    private val isTablet = resources.getBoolean(R.bool.is_tablet)

    /**
     * This is a var because onAttachedToWindow replaces it after disposal: a disposed
     * CompositeDisposable immediately disposes anything added to it.
     */
    private var disposables = CompositeDisposable()
    /**
     * A PublishSubject delivers only actions emitted after a consumer subscribes, so actions sent
     * while nobody listens are dropped.
     */
    private val intentsSubject = PublishSubject.create<LivePlayerAction>()
    private val blurRadius = resources.getDimensionPixelSize(R.dimen.chromecast_live_page_blur_radius)

    /**
     * Exposed as a plain Observable so callers can listen but cannot push actions themselves.
     */
    val intentsObservable: Observable<LivePlayerAction> = intentsSubject

    val playerView: PlayerView
        get() = binding.playerView

    companion object

    private fun renderChromecastState(state: ChromecastViewState) {
        // When disconnected, only the audio selector is hidden; the label and mute icon keep their
        // last values.
        if (state.isConnected) {
            val deviceName = state.deviceInfo ?: context.getString(R.string.chromecast_live_label_device_fallback)
            binding.chromecastLabel.text = context.getString(R.string.chromecast_live_label, deviceName)
            setMuteDrawableRes(state.isMute)
            val vasId = state.vasId
            // The audio selector shows only for a connected device with a live vasId and active
            // playback. INVISIBLE, unlike GONE, keeps its layout space.
            if (vasId != null && vasId.isLive && state.hasActivePlayback) {
                binding.chromecastAudioSelector.visibility = View.VISIBLE
            } else {
                binding.chromecastAudioSelector.visibility = View.INVISIBLE
            }
        } else {
            binding.chromecastAudioSelector.visibility = View.INVISIBLE
        }
    }

    private fun renderStillImage(state: PlayerState.LoadingState) {
        binding.playerView.visibility = View.GONE
        binding.stillImage.visibility = View.VISIBLE
        // The play button follows the state, while the player view is hidden whenever the still
        // image is shown.
        binding.playButton.visibility  = if (state.isPlayButtonVisible()) View.VISIBLE else View.GONE

        when {
            // The fallback-text variant also receives the blur radius read from resources.
            state.hasFallbackText() -> binding.stillImage.loadImageWithFallbackText(
                state.imageUrl(), true, blurRadius
            )
            else -> binding.stillImage.loadImage(state.imageUrl())
        }
    }

    private fun setupPlayButton() {
        // Once disposed, no click subscription is added until onAttachedToWindow creates a fresh
        // CompositeDisposable.
        if (disposables.isDisposed) {
            Logger.tag("LivePage").log("setupPlayButton disposables is already Disposed")
        } else {
            // Each call adds another click subscription. Each click expands into the three actions
            // of buildPlaybackIntents, and connectivity is checked once per action, so when
            // offline the no-internet error is shown for each of them.
            disposables += binding.playButton.clicks()
                    .flatMap { buildPlaybackIntents() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { action ->
                        if (connectivityState.currentType.isOnline) {
                            intentsSubject.onNext(action)
                        } else {
                            playerView.showPlaybackError(NoInternetConnectionException())
                        }
                    }
        }
    }

    /**
     * Called once per play click. It sends the tracking event before any connectivity check, so
     * the event is recorded even when playback is refused offline.
     */
    private fun buildPlaybackIntents(): ObservableSource<LivePlayerAction> {
        val currentState = currentState?.viewModel()
        // With no rendered LoadingState, every field below is null and the id falls back to an
        // empty string.
        val contentId: String = currentState?.id ?: ""
        val genericCategory: String? = currentState?.title
        val seasonNumber: Int? = currentState?.seasonNumber
        val episodeNumber: Int? = currentState?.episodeNumber
        // The remaining time needs both position and duration, treated as milliseconds. For
        // example, duration 3,600,000 and position 600,000 give 3,000,000 ms, which is 3000
        // seconds.
        val durationUntilEndOfProgram: Long? = currentState?.position?.let {
            currentState.duration?.minus(it)?.let {
                TimeUnit.MILLISECONDS.toSeconds(it)
            }
        }

        val streamEvent = LiveStreamPlaybackRequestedEvent(
            streamName = null,
            programGenre = genericCategory,
            programName = null,
            streamId = contentId,
            playbackLength = durationUntilEndOfProgram,
            position = null,
            context = null,
            displayPosition = null,
            laneEntryPoint = null,
            resultsCount = null,
            screenName = null
        )

        tracker.track(streamEvent)

        val lastSelectedChannel = lastSelectedChannelStore.lastSelectedChannel

        // The three actions are emitted in this order, and the same event instance travels with
        // both SelectChannel and PreparePlayback.
        return Observable.fromArray(
                LivePlayerAction.EnableOtaToast,
                LivePlayerAction.SelectChannel(
                    channelId = lastSelectedChannel.channelId,
                    playbackRequestedTrackingEvent = streamEvent,
                    isSwitchingToLive = false,
                    isOnDemandChannel = lastSelectedChannel.isOnDemandChannel,
                    odcAssetId = lastSelectedChannel.odcVideoId,
                    assetContentType = null
                ),
                LivePlayerAction.PreparePlayback(
                    isSwitchingToLive = false,
                    playbackRequestedTrackingEvent = streamEvent
                )
            )
    }

    private fun updateMuteButton() {
        // Acts as a toggle on the tag that setMuteDrawableRes writes. Tag -1 (muted) gives false,
        // so the icon flips to unmute and the tag becomes -2. Tag -2, or no tag yet, gives true
        // and flips to mute.
        val isMute = binding.chromecastVolume.tag != -1
        setMuteDrawableRes(isMute)
    }

    private fun renderChromecastOverlay(state: PlayerState.LoadingState) {
        // The overlay appears only when there is fallback text, no play button, and an available
        // stream. The volume button additionally needs isChromecastVolumeVisible.
        val showAsChromecast = state.hasFallbackText() && !state.isPlayButtonVisible() && state.isStreamAvailable()
        val chromecastTitleVisibility = if (showAsChromecast) View.VISIBLE else View.GONE
        val volumeVisibility = if (showAsChromecast && state.isChromecastVolumeVisible()) View.VISIBLE else View.GONE

        binding.chromecastOverlay.visibility = chromecastTitleVisibility
        binding.chromecastLabel.visibility = chromecastTitleVisibility
        binding.chromecastBottomGradient.visibility = chromecastTitleVisibility
        binding.chromecastProgressBar.visibility = chromecastTitleVisibility
        binding.chromecastVolume.visibility = volumeVisibility
        binding.chromecastFullscreen.visibility = if (showAsChromecast) View.VISIBLE else View.GONE

        val originalColor = resolveColor(state.accentColor())
        // the gray fallback color is replaced by transparent
        val imageMainColor = if (originalColor != 0xFF8E8E8E.toInt()) originalColor else Color.TRANSPARENT
        // The alpha of 255 * 0.4 truncates to 102, so the gradient fades from fully transparent at
        // the top to 40% of the accent color at the bottom.
        val colors = listOf(
            Color.TRANSPARENT,
            ColorUtils.setAlphaComponent(imageMainColor, (255 * 0.4f).toInt())
        ).toIntArray()

        val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }

        binding.chromecastBottomGradient.background = gd

        val progressBar = binding.chromecastProgressBar
        progressBar.max = 100
        // With max fixed at 100, progress() is read as a percentage, and null becomes 0.
        progressBar.progress = state.progress() ?: 0
        progressBar.secondaryProgress = 0

        val progressDrawable = progressBar.progressDrawable
        (progressDrawable as LayerDrawable)
            .getDrawable(1)
            .setColorFilter(
                ColorUtils.setAlphaComponent(imageMainColor, (255 * 0.4f).toInt()),
                PorterDuff.Mode.SRC_IN
            )
    }

    private fun setMuteDrawableRes(isMute: Boolean) {
        val drawableRes = if (isMute) R.drawable.ic_volume_mute_28dp else R.drawable.ic_volume_unmute_28dp
        binding.chromecastVolume.setImageResource(drawableRes)
        // The tag records the shown icon as -1 for mute and -2 for unmute; updateMuteButton reads
        // it back.
        binding.chromecastVolume.tag = if (isMute) -1 else -2
    }

    fun render(state: PlayerState) {
        when (state) {
            is PlayerState.LoadingState -> {
                // Stored before any rendering so that a later play click builds its intents from
                // this state.
                currentState = state
                renderChromecastOverlay(state)
                binding.loadingIndicator.setLoadingState(state.loadingState())

                // The gradient overlay is touched only on landscape tablets where playback is
                // allowed.
                val showBackground = isTablet && orientation.isLandscape() && state.isPlaybackAllowed()

                if (state.isStreamAvailable()) {
                    renderStillImage(state)

                    // requireNotNull throws IllegalArgumentException if the inflated layout has no
                    // gradient overlay, but only when showBackground holds.
                    if (showBackground) requireNotNull(binding.gradientOverlay).visibility = View.VISIBLE
                } else {
                    if (showBackground) requireNotNull(binding.gradientOverlay).visibility = View.GONE

                    // On a mobile data error, the screen event is tracked, the player shows the
                    // mobile data error, and DisableOtaToast is emitted, once per render call that
                    // carries the error.
                    if (state.hasMobileDataError()) {
                        tracker.track(ScreenEvent("Error", "wifi turned off"))
                        binding.playerView.errorTypeLiveData.value = ErrorPresentation.StreamingOnMobileDataError
                        Logger.tag("TOAST_MESSAGE").log(getStringResource(R.string.streaming_on_mobile_data_plan))
                        intentsSubject.onNext(LivePlayerAction.DisableOtaToast)
                    }

                    // Adds another click subscription on this path, as well as the one added in
                    // onAttachedToWindow.
                    setupPlayButton()

                    binding.stillImage.visibility = View.GONE
                    binding.playButton.visibility = View.GONE
                    binding.playerView.visibility = View.VISIBLE
                }
            }
            else -> {
                // Other states only hide the still image, play button and loading indicator. The
                // player view and Chromecast overlay keep their current visibility.
                binding.stillImage.visibility = View.GONE
                binding.playButton.visibility = View.GONE
                binding.loadingIndicator.visibility = View.GONE
            }
        }
    }

    fun applyInlineConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // A size of 0 is ConstraintSet.MATCH_CONSTRAINT, so the player fills the space between the
        // page edges, the toolbar bottom and the horizontal barrier.
        constraintSet.constrainWidth(R.id.live_player_items, 0)
        constraintSet.constrainHeight(R.id.live_player_items, 0)
        // Cloning from this keeps every other view's constraints, so only the player container
        // changes.
        constraintSet.connect(R.id.live_player_items, ConstraintSet.START, binding.livePage.id, ConstraintSet.START)
        constraintSet.connect(R.id.live_player_items, ConstraintSet.END, binding.livePage.id, ConstraintSet.END)
        constraintSet.connect(R.id.live_player_items, ConstraintSet.TOP, R.id.toolbar_container, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.live_player_items, ConstraintSet.BOTTOM, R.id.live_horizontal_barrier, ConstraintSet.TOP)
        constraintSet.applyTo(this)
    }

    fun applyFullscreenConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // A size of -1 is ConstraintSet.MATCH_PARENT, and all four sides are pinned to the page to
        // cover it fully.
        constraintSet.constrainWidth(R.id.live_player_items, -1)
        constraintSet.constrainHeight(R.id.live_player_items, -1)
        constraintSet.connect(R.id.live_player_items, ConstraintSet.START, binding.livePage.id, ConstraintSet.START)
        constraintSet.connect(R.id.live_player_items, ConstraintSet.END, binding.livePage.id, ConstraintSet.END)
        constraintSet.connect(R.id.live_player_items, ConstraintSet.BOTTOM, binding.livePage.id, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.live_player_items, ConstraintSet.TOP, binding.livePage.id, ConstraintSet.TOP)
        constraintSet.applyTo(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching after onDetachedFromWindow needs a fresh container, or new subscriptions
        // would be disposed as soon as they are added.
        if (disposables.isDisposed) disposables = CompositeDisposable()

        val stateDisposable = chromecastViewStateProvider.asObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            renderChromecastState(it)
        }

        disposables += stateDisposable

        val volumeDisposable = binding.chromecastVolume
            .clicks()
            .map {
                PlayerAction.ToggleMute
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The icon flips locally before ToggleMute reaches the store, so it does not wait
                // for the store to answer.
                updateMuteButton()
                chromecastViewStateProvider.accept(it)
            }

        disposables += volumeDisposable

        val audioDisposable = binding.chromecastAudioSelector
            .clicks()
            .map {
                PlayerAction.ShowChangeAudioDialog
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                chromecastViewStateProvider.accept(it)
            }

        disposables += audioDisposable

        // Re-subscribes the play button, which detach disposed together with everything else.
        setupPlayButton()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing ends every subscription made by this view, including play-button subscriptions
        // added from render.
        disposables.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding happens here because the child views exist only once inflation has finished.
        bindViewBinding(LivePageBinding.bind(this))
    }
}
