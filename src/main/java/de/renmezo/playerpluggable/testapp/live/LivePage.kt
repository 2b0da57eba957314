/*
 * Renders a live-stream page inside a constraint layout: a player view, a still image with a play
 * button, a loading indicator and a cast overlay with volume, audio and fullscreen controls. A
 * caller pushes each new LiveState through renderState, which picks between the still image and
 * the player and keeps the cast overlay in step. While the view is attached, it listens to player
 * state from the injected view model and to control clicks, and publishes the resulting LiveIntent
 * values on intentsObservable. The view binding is attached in onFinishInflate, so every
 * getBinding call depends on inflation having finished first.
 */
package de.renmezo.playerpluggable.testapp.live

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import de.renmezo.pluggable.player.ui.player.PlayerView
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.ErrorEvent
import de.renmezo.tracking.segment.event.LiveStreamPlaybackRequestedEvent
import df0.EpgNowViewState
import df0.PlayerEvents
import df0.PlayerState
import dg0.PlayerConfig
import fk0.Tracker
import g00.clicks
import gg0.ImageBinder
import gg0.ViewUtils
import hg0.DesignTokens
import hg0.ErrorType
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import nj0.CoverRepository
import sk0.ClassQualifier
import sk0.DependencyInjection
import tb0.LivePageBinding
import timber.log.Timber
import am0.IntentSubject
import bl0.MainThreadScheduler
import w80.BindingHolder
import w80.BindingOwner
import yj0.Analytics
import jg0.FeatureFlags
import yl0.plusAssign

/**
 * Collaborators are fetched from the DI container scoped to this view while the constructor runs,
 * so the container must be able to resolve them before the view is built.
 */
class LivePage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), BindingOwner<LivePageBinding> {

    private val bindingHolder = BindingHolder<LivePageBinding>()
    override fun getBinding(owner: BindingOwner<LivePageBinding>) = bindingHolder.getBinding(owner)
    override fun bindView(
        owner: BindingOwner<LivePageBinding>,
        viewBinding: LivePageBinding
    ) = bindingHolder.bindViewBinding(owner, viewBinding)

    /**
     * This getter reads the binding, so it only works after onFinishInflate has run.
     */
    val playerView: PlayerView
        get() = getBinding(this).livePlayerView

    private val viewModel: EpgNowViewState = DependencyInjection.container.scoped(this)
        .provider(ClassQualifier(EpgNowViewState::class.java, null)).get(Unit) as EpgNowViewState
    private val playbackController: Tracker = DependencyInjection.container.scoped(this)
        .provider(ClassQualifier(Tracker::class.java, null)).get(Unit) as Tracker
    private val analytics: Analytics = DependencyInjection.container.scoped(this)
        .provider(ClassQualifier(Analytics::class.java, null)).get(Unit) as Analytics
    private val featureFlags = DependencyInjection.container.scoped(this)
        .provider(ClassQualifier(FeatureFlags::class.java, null)).get(Unit) as FeatureFlags
    private val chromecastInfo: CoverRepository = DependencyInjection.container.scoped(this)
        .provider(ClassQualifier(CoverRepository::class.java, null)).get(Unit) as CoverRepository
    private val playerConfig = DependencyInjection.container.scoped(this)
        .provider(ClassQualifier(PlayerConfig::class.java, null)).get(Unit) as PlayerConfig
    private val isTablet = resources.getBoolean(R.bool.is_tablet)
    private val disposables = CompositeDisposable()

    private val intentsSubject = IntentSubject.create<LiveIntent>()
    /**
     * Outside code sees the subject only as an Observable, so it can subscribe but cannot emit
     * through this reference.
     */
    val intentsObservable: Observable<LiveIntent> = intentsSubject

    private val blurRadius = resources.getDimensionPixelSize(R.dimen.chromecast_live_page_blur_radius)

    /**
     * Holds the last Content state given to renderState; the play-button click reads its metadata
     * for analytics, and Idle or Buffering states leave it unchanged.
     */
    private var currentState: LiveState.Content? = null

    /**
     * The overlay and its controls show only when casting, with no play button and with the still
     * image visible; the volume button also needs isVolumeVisible.
     */
    private fun updateChromecastOverlay(state: LiveState.Content) {
        val showChromecastOverlay =
            state.isCasting() && !state.isPlayButtonVisible() && state.isStillImageVisible()
        ViewUtils.setVisible(getBinding(this).liveChromecastOverlay, showChromecastOverlay)
        ViewUtils.setVisible(getBinding(this).liveChromecastLabel, showChromecastOverlay)
        ViewUtils.setVisible(getBinding(this).liveChromecastBottomGradient, showChromecastOverlay)
        ViewUtils.setVisible(getBinding(this).livePageChromecastProgressBar, showChromecastOverlay)
        ViewUtils.setVisible(
            getBinding(this).liveChromecastVolume,
            showChromecastOverlay && state.isVolumeVisible()
        )
        ViewUtils.setVisible(getBinding(this).liveChromecastFullscreen, showChromecastOverlay)

        // A channel whose color equals the repository's unspecified color falls back to
        // TRANSPARENT, so the gradient and the progress tint use no channel color.
        val logoColor = chromecastInfo.colorFor(state.channel()).let {
            if (it == chromecastInfo.unspecifiedColor()) Color.TRANSPARENT else it
        }
        // The second argument works out to 40 * 255 / 100 = 102 under integer division.
        val gradientColor = androidx.core.graphics.a_2.p(logoColor, 40 * 255 / 100)

        // A new gradient is built on every render, running from transparent at the top to the
        // derived color at the bottom.
        val gradient =
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.TRANSPARENT, gradientColor)
            )
        gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
        getBinding(this).liveChromecastBottomGradient.background = gradient

        // Progress uses a 0–100 scale, and a null cast progress shows as 0; progressDrawable must
        // be a LayerDrawable with at least two layers, or the cast or getDrawable(1) throws.
        getBinding(this).livePageChromecastProgressBar.run {
            max = 100
            progress = state.castProgress() ?: 0
            secondaryProgress = 0
            (progressDrawable as LayerDrawable).getDrawable(1).setColorFilter(
                gradientColor,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Runs for each state the view model emits; it updates the label, the mute icon and the audio
     * selector only while a cast session is connected.
     */
    private fun applyChromecastLabel(state: PlayerState) {
        if (state.isCastConnected()) {
            // If the device name is null, the fallback string is passed into the label format
            // instead.
            getBinding(this).liveChromecastLabel.text =
                context.getString(
                    R.string.chromecast_live_label,
                    state.castDeviceName() ?: context.getString(
                        R.string.chromecast_live_label_device_fallback
                    )
                )
            setMuteDrawableRes(state.isMuted())
            val vasId = state.vasId()
            // The audio selector is shown only for a non-null, live id that has audio tracks;
            // INVISIBLE keeps its space in the layout.
            if (vasId != null && vasId.isLive() && state.hasAudioTracks()) {
                getBinding(this).liveChromecastAudioSelector.visibility =
                    View.VISIBLE
            } else {
                getBinding(this).liveChromecastAudioSelector.visibility =
                    View.INVISIBLE
            }
        } else {
            getBinding(this).liveChromecastAudioSelector.visibility = View.INVISIBLE
        }
    }

    /**
     * Hides the player view and shows the still image; casting loads a blurred copy with an error
     * image on failure, while the normal path loads it unblurred.
     */
    private fun loadStillImage(state: LiveState.Content) {
        ViewUtils.hide(getBinding(this).livePlayerView)
        ViewUtils.show(getBinding(this).liveStillImage)
        ViewUtils.setVisible(
            getBinding(this).livePlayButton, state.isPlayButtonVisible()
        )
        if (state.isCasting()) {
            ImageBinder.loadBlurredImage(
                getBinding(this).liveStillImage, state.imageUrl(),
                showLoadingErrorImage = true, blurValue = blurRadius
            )
        } else {
            ImageBinder.loadImage(getBinding(this).liveStillImage, state.imageUrl())
        }
    }

    /**
     * The button's tag holds the mute flag: -1 means muted and -2 means unmuted; a tag of -1
     * passes false and unmutes, while -2 or an unset tag passes true and mutes.
     */
    private fun toggleMute() {
        setMuteDrawableRes(getBinding(this).liveChromecastVolume.tag != -1)
    }

    private fun setMuteDrawableRes(isMute: Boolean) {
        val selectedIcon = if (isMute) {
            R.drawable.ic_volume_mute_28dp
        } else {
            R.drawable.ic_volume_unmute_28dp
        }
        getBinding(this).liveChromecastVolume.setImageResource(selectedIcon)
        getBinding(this).liveChromecastVolume.tag = if (isMute) -1 else -2
    }

    /**
     * The player view is attached to all four edges of liveContainer, and the still image and
     * loading indicator are tied to its top and bottom so they follow it.
     */
    fun applyFullscreenLayout() {
        ConstraintSet().apply {
            g(this@LivePage)
            l(R.id.live_player_view, ViewGroup.LayoutParams.MATCH_PARENT)
            k(R.id.live_player_view, ViewGroup.LayoutParams.MATCH_PARENT)

            connect(
                R.id.live_player_view, ConstraintSet.START,
                getBinding(this@LivePage).liveContainer.id, ConstraintSet.START
            )
            connect(
                R.id.live_player_view, ConstraintSet.END,
                getBinding(this@LivePage).liveContainer.id, ConstraintSet.END
            )

            connect(
                R.id.live_player_view, ConstraintSet.BOTTOM,
                getBinding(this@LivePage).liveContainer.id, ConstraintSet.BOTTOM
            )
            connect(
                R.id.live_player_view, ConstraintSet.TOP,
                getBinding(this@LivePage).liveContainer.id, ConstraintSet.TOP
            )

            // These links point at the player view rather than at the container, so the overlays
            // cover exactly the player's area.
            connect(
                R.id.live_still_image, ConstraintSet.BOTTOM,
                R.id.live_player_view, ConstraintSet.BOTTOM
            )
            connect(
                R.id.live_still_image, ConstraintSet.TOP,
                R.id.live_player_view, ConstraintSet.TOP
            )
            connect(
                R.id.live_loading_indicator, ConstraintSet.BOTTOM,
                R.id.live_player_view, ConstraintSet.BOTTOM
            )
            connect(
                R.id.live_loading_indicator, ConstraintSet.TOP,
                R.id.live_player_view, ConstraintSet.TOP
            )

            c(this@LivePage)
        }
    }

    /**
     * The player view, still image and loading indicator each sit between the bottom of
     * toolbar_container and the top of live_horizontal_barrier, and the player spans the
     * container's width.
     */
    fun applyDefaultLayout() {
        ConstraintSet().apply {
            g(this@LivePage)
            // Here the player dimension is 0, where the fullscreen layout passes MATCH_PARENT.
            l(R.id.live_player_view, 0)
            k(R.id.live_player_view, 0)

            connect(
                R.id.live_player_view, ConstraintSet.START,
                getBinding(this@LivePage).liveContainer.id, ConstraintSet.START
            )
            connect(
                R.id.live_player_view, ConstraintSet.END,
                getBinding(this@LivePage).liveContainer.id, ConstraintSet.END
            )

            connect(
                R.id.live_player_view, ConstraintSet.BOTTOM,
                R.id.live_horizontal_barrier, ConstraintSet.TOP
            )
            connect(
                R.id.live_player_view, ConstraintSet.TOP,
                R.id.toolbar_container, ConstraintSet.BOTTOM
            )

            connect(
                R.id.live_still_image, ConstraintSet.BOTTOM,
                R.id.live_horizontal_barrier, ConstraintSet.TOP
            )
            connect(
                R.id.live_still_image, ConstraintSet.TOP,
                R.id.toolbar_container, ConstraintSet.BOTTOM
            )

            connect(
                R.id.live_loading_indicator, ConstraintSet.BOTTOM,
                R.id.live_horizontal_barrier, ConstraintSet.TOP
            )
            connect(
                R.id.live_loading_indicator, ConstraintSet.TOP,
                R.id.toolbar_container, ConstraintSet.BOTTOM
            )

            c(this@LivePage)
        }
    }

    /**
     * Only Content states change the overlay, loading indicator and still-image/player choice;
     * Idle and Buffering only hide views.
     */
    fun renderState(state: LiveState) {
        when (state) {
            is LiveState.Content -> {
                currentState = state
                updateChromecastOverlay(state)
                getBinding(this).liveLoadingIndicator.applyState(state)
                // The gradient overlay is toggled only on tablets with the feature flag on and a
                // state that asks for it; requireNotNull throws if the binding has no
                // gradientOverlay then.
                val shouldOverlayGradient =
                    isTablet && featureFlags.isGradientOverlayEnabled() && state.hasGradientOverlay()

                if (state.isStillImageVisible()) {
                    loadStillImage(state)
                    if (shouldOverlayGradient) ViewUtils.show(
                        requireNotNull(getBinding(this).gradientOverlay)
                    )

                } else {
                    if (shouldOverlayGradient) ViewUtils.hide(
                        requireNotNull(getBinding(this).gradientOverlay)
                    )
                    // Each render of a non-still Content state with wifi off repeats this whole
                    // path: an error event is tracked, MobileDataPlan is set as the player's error
                    // type, a message is logged and OpenMobileDataPlan is emitted.
                    if (state.isWifiOff()) {
                        playbackController.track(
                            ErrorEvent(
                                failureMessage = "Error",
                                errorMessage = "wifi turned off"
                            )
                        )
                        getBinding(this).livePlayerView.errorTypeLiveData.p(
                            ErrorType.MobileDataPlan
                        )
                        Timber.tag("TOAST_MESSAGE").a(ViewUtils.getString(this, R.string.streaming_on_mobile_data_plan))
                        intentsSubject.onNext(LiveIntent.OpenMobileDataPlan)
                    }
                    ViewUtils.hide(getBinding(this).liveStillImage)
                    ViewUtils.hide(getBinding(this).livePlayButton)
                    ViewUtils.show(getBinding(this).livePlayerView)
                }
            }

            is LiveState.Idle, is LiveState.Buffering -> {
                ViewUtils.hide(getBinding(this).liveStillImage)
                ViewUtils.hide(getBinding(this).livePlayButton)
                ViewUtils.hide(getBinding(this).liveLoadingIndicator)
            }
        }
    }

    /**
     * Each attach adds new subscriptions, and each detach clears them, so listeners are not
     * stacked across attach cycles.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposables += viewModel.toObservable().observeOn(MainThreadScheduler.mainThread())
            .subscribe { applyChromecastLabel(it) }

        // The icon is flipped locally before the mute event is dispatched; when a cast is
        // connected, the next view-model state resets it from isMuted.
        disposables += getBinding(this).liveChromecastVolume.clicks()
            .map { PlayerEvents.MuteEvent }
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe {
                toggleMute()
                viewModel.dispatch(it)
            }

        disposables += getBinding(this).liveChromecastAudioSelector.clicks()
            .map { PlayerEvents.AudioEvent }
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe {
                viewModel.dispatch(it)
            }

        // The analytics event is built and tracked inside flatMap, before the playback-allowed
        // check, so it is recorded even when playback is then refused.
        disposables += getBinding(this).livePlayButton.clicks()
            .flatMap {
                val metadata = currentState?.metadata()
                val title = metadata?.title().orEmpty()
                val subtitle = metadata?.subtitle()

                val sport = "livestream"
                val position = metadata?.position()
                val totalPages = metadata?.total()
                // Duration is the end time minus the start time in milliseconds, converted to
                // seconds; for example, a start of 1_000_000 and an end of 4_600_000 give 3600,
                // and a missing start or end gives null.
                val duration =
                    metadata?.startTime()?.let { start -> metadata.endTime()?.minus(start) }?.let {
                        TimeUnit.MILLISECONDS.toSeconds(it)
                    }

                val event = LiveStreamPlaybackRequestedEvent(
                    sport = sport,
                    title = title,
                    subtitle = subtitle,
                    videoDuration = duration,
                    blockPosition = position,
                    totalBlocks = totalPages
                )
                playbackController.trackPlaybackRequested(event)

                // Each click emits Noop and then PlayRequest, and the subscriber checks playback
                // permission for each item, so a refused click calls showError twice.
                Observable.fromArray(
                    LiveIntent.Noop,
                    LiveIntent.PlayRequest(
                        fromStart = false,
                        analyticsEvent = event
                    )
                )
            }
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe {
                if (playerConfig.settings().isPlaybackAllowed()) {
                    intentsSubject.onNext(it)
                } else {
                    playerView.showError(DesignTokens())
                }
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the current subscriptions but keeps the composite usable, so the next
        // onAttachedToWindow can add new ones.
        disposables.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds the inflated children to this view; getBinding and playerView can be used only
        // after this point.
        bindView(this, LivePageBinding.bind(this))
    }

    companion object
}
