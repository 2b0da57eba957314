/*
 * Hosts the video surface, subtitles, player controls and a set of overlays, and redraws them from
 * PlayerViewState objects that arrive from the view-state provider. After attach, each emitted
 * state goes through renderViewState, which checks cases in a fixed priority: channel overlay,
 * event-ended overlay, error handling, end-of-content overlays, then the normal playback layout.
 * User input (keys, touches, zoom gestures, dialog buttons, track choices) becomes PlayerAction
 * intents sent back to the provider instead of acting on the player directly. currentViewState,
 * lastPlaybackState and lastAdPlaybackState keep what was last rendered, so some work runs only on
 * a change. While an ad break plays, its state is mirrored into an ad measurement session, and all
 * stream subscriptions live between onAttachedToWindow and onDetachedFromWindow.
 */
package de.renmezo.pluggable.player.ui.player

import ad.measurement2.AdSession
import ad.measurement2.PlayerState
import ad.measurement2.VerificationScriptResource
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.media3.ui.CaptionStyleCompat
import app.callbacks.ContextCompat
import com.velririx.commons.error.ToolkitError
import com.velririx.vvsplayer.player.Track2
import com.velririx.vvsplayer.player_api.SubtitleListener
import com.velririx.vvsplayer.widget.video.DefaultSurfaceContainer
import com.google.android.exoplayer2fork.ui.SubtitleView2
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.ChannelOverlayViewMobile
import de.renmezo.pluggable.player.ui.ErrorView
import de.renmezo.pluggable.player.ui.HighlightsTooltipView
import de.renmezo.pluggable.player.ui.PromoCardView
import de.renmezo.pluggable.player.ui.multitrack.TrackSelectionDialogFragment
import de.renmezo.pluggable.player.ui.watchnext.PreWatchNextRecommendationOverlayView
import device2.DevicePlatform
import app.core2.getSimpleClassName
import app.core2.isNullOrZero
import app.ui.res.FontLoader
import app.dortedex.DorteDexDialogFragment
import app.model2.Episode
import app.model2.PlaylistItem
import app.model2.SportsMatch
import app.model2.getClosingCreditsOffset
import app.model2.hasClosingCredits
import app.model2.hasClosingCreditsOffset
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.tracking10.LegacyTracker
import logging.Logger
import app.legacy.navigation.NavigationController
import app.netstate.NetworkStateReader
import app.nonfatal.NoInternetConnectionException
import orientation.OrientationController
import orientation.RequestedOrientation
import app.errors3.ErrorPresentation
import app.errors3.MobileDataNotActivatedException
import app.errors3.PlayerTimeoutException
import app.player2.PelneFenReason
import app.player2.ChannelAlsaLorData
import app.player2.PlaybackState
import app.player2.PlaybackState2
import app.player2.PlayerPreferences
import app.player2.PlayingAdBreak
import app.model.Subtitle2
import info.countdown.OverlayInfo
import app.ui.ToastHelper
import app.events3.ScreenEvent
import app.tracking.screen.TrackingKey
import de.renmezo.pluggable.player.ui.multitrack.SelectionItem as TrackItem
import tracks.TrackItemMapper
import tracks.TrackSelectionListener
import androidx.navigation.findNavController
import app.ui.util.SystemUiHelper
import app.ui.util.getActivity
import app.ui.util.getStringResource
import app.ui.util.isGone
import app.core2.isLandscape

/**
 * The view implements the zoom, track-selection and subtitle callbacks itself, so it passes `this`
 * as the listener to the gesture detector, the track dialog and the provider.
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePlayerView(context, attrs, defStyleAttr), ZoomGestureDetector.ZoomListener,
    TrackSelectionListener, SubtitleListener {

    /**
     * Receives orientation requests, but requestOrientation only forwards them on phones and when
     * isAgeGated() is false.
     */
    interface OrientationRequestListener {
        fun onRequestOrientation(orientationRequest: RequestedOrientation)
    }

    /**
     * Records ScreenEvent objects when certain overlays, dialogs and error toasts are first shown.
     */
    @Inject
    lateinit var tracker: LegacyTracker
    /**
     * Ad measurement session. It is configured and started while an ad break plays and finished
     * when playback has no ad break or the user leaves through back.
     */
    @Inject
    lateinit var omKitInteractor: AdSession
    @Inject
    lateinit var navigator: NavigationController
    /**
     * Not called directly here; it is only passed along inside PlayerAction.ToggleFullscreen
     * intents.
     */
    @Inject
    lateinit var orientation: OrientationController
    /**
     * Shows the PIN and track-selection dialogs and finds them again by tag, including after the
     * framework recreates them.
     */
    @Inject
    lateinit var fragmentManager: FragmentManager
    @Inject
    lateinit var systemUiHelper: SystemUiHelper
    /**
     * Persists the chosen zoom factor and whether the highlights tooltip has already been
     * dismissed once.
     */
    @Inject
    lateinit var playerPreferences: PlayerPreferences

    /**
     * Created in onAttachedToWindow, so the view must be attached before touches reach
     * dispatchTouchEvent, which reads it.
     */
    private lateinit var scaleGestureDetector: ZoomGestureDetector
    /**
     * Last seen showTrackSelection flag. The dialog opens only when the flag changes to true, not
     * on every render while it stays true.
     */
    private var lastShowTrackSelection = false
    /**
     * State from the latest renderViewState call. handlePlaybackState can replace it with a copy
     * whose ad break carries a new videoAdEvent.
     */
    private var currentViewState: PlayerViewState? = null
    /**
     * Previous main playback state. handlePlayerViewState compares against it so the error timers
     * are reset only on a change.
     */
    private var lastPlaybackState: PlaybackState2? = null
    /**
     * Previous playback state seen during an ad break. It also decides how Ended is mapped, based
     * on what came before it.
     */
    private var lastAdPlaybackState: PlaybackState2? = null
    /**
     * Set from outside. When non-null at the time attachOmidSession runs, it is also registered as
     * a friendly obstruction.
     */
    var epgView: View? = null
    /**
     * While true, showGenericError and showPlaybackError show no dialog. It is reset to false on
     * detach.
     */
    private var showingErrorPageInParent = false
    /**
     * Holds the pending timer from scheduleErrorDisplay. It is disposed before each replacement,
     * so only one delayed error update is active at a time.
     */
    private var orientationDisposable: Disposable? = null
    var onRequestOrientationListener: OrientationRequestListener? = null
    /**
     * Gets onRetry when age verification is required and onDismiss when the viewer is not old
     * enough.
     */
    var fskAgeVerificationCallback: PlayerErrorCallbacks? = null
    /**
     * Notified through onStateChanged when a registration-wall error first appears for non-live
     * content.
     */
    var regWallEntitlementCallback: ViewStateListener? = null
    /**
     * Handles the channel overlay buttons: showActionButton with the button text and registration
     * flag, or onClose once the event is over.
     */
    var channelOverlayCallback: PlayerActions? = null

    /**
     * The lazy lookups run only on first access, which happens after the layout has been inflated
     * in init.
     */
    private val bufferInfoLabel: TextView by lazy { findViewById<TextView>(R.id.buffer_info_label) }
    private val droppedFramesLabel: TextView by lazy { findViewById<TextView>(R.id.dropped_frames_label) }
    private val playbackStats: LinearLayout by lazy { findViewById<LinearLayout>(R.id.playback_stats) }
    private val videoFormat: TextView by lazy { findViewById<TextView>(R.id.video_format) }
    private val surfaceContainer: DefaultSurfaceContainer by lazy { findViewById<DefaultSurfaceContainer>(R.id.psdpp_surface_container) }
    private val subtitleView: SubtitleView2 by lazy { findViewById<SubtitleView2>(R.id.psdpp_subtitle_view) }
    private val watchNextOverlayView: View by lazy { findViewById<View>(R.id.psdpp_watchnext_reco_overlay_view) }
    private val controlsContainerView: View by lazy { findViewById<View>(R.id.psdpp_controls_container_view) }
    private val sportsChannelView: ChannelOverlayViewMobile by lazy { findViewById<ChannelOverlayViewMobile>(R.id.sports_channel_view) }
    private val preWatchNextOverlayView: PreWatchNextRecommendationOverlayView by lazy { findViewById<PreWatchNextRecommendationOverlayView>(R.id.psdpp_pre_watchnext_reco_overlay_view) }
    private val errorView: ErrorView by lazy { findViewById<ErrorView>(R.id.psdpp_error_view) }
    private val nextAssetOverlayView: View by lazy { findViewById<View>(R.id.psdpp_next_asset_overlay_view) }
    private val highlightsTooltipView: HighlightsTooltipView by lazy { findViewById<HighlightsTooltipView>(R.id.psdpp_highlights_tooltip_view) }
    private val additionalInfosContainer: AdditionalInfoContainerView by lazy { findViewById<AdditionalInfoContainerView>(R.id.psdpp_additional_infos_container) }
    /**
     * Re-queries the fragment manager on every read, so it also finds a dialog the system restored
     * after recreation.
     */
    private val pinDialogFragment: DorteDexDialogFragment?
        get() = fragmentManager.findFragmentByTag(FSK_PIN_DIALOG_TAG) as DorteDexDialogFragment?
    private val trackSelectionDialogFragment: TrackSelectionDialogFragment?
        get() = fragmentManager.findFragmentByTag(TRACK_SELECTION_DIALOG_TAG) as TrackSelectionDialogFragment?

    private val isTablet = DevicePlatform.fromView(this).isTablet
    /**
     * Captured once at construction. Later rotations do not change it for this instance, and
     * shouldShowChannelsButton and the channels button click use this stored value.
     */
    private val isLandscape = context.isLandscape()

    /**
     * Set to an error presentation by the delayed timers and the mobile-data path, and cleared to
     * null when playback resumes, an error is closed, or the view detaches.
     */
    val errorTypeLiveData = MutableLiveData<ErrorPresentation?>()
    /**
     * Starts as true and is written only when the rendered controls visibility differs, so
     * observers are not re-notified with the same value.
     */
    val controlsVisibilityLiveData = MutableLiveData<Boolean>(true)
    /**
     * The provider that receives every intent and exposes the state stream, fullscreen flag,
     * mobile-data flag and wifi-switch flag used below.
     */
    private val viewState: PlayerViewStateProvider by playerViewState()
    /**
     * Replaced with a fresh zoom toast on each zoom change. It is cancelled when a new zoom toast
     * replaces it or when the controls become visible.
     */
    private var toast: Toast = Toast(context)
    /**
     * Subscriptions made on attach: retry clicks and the state stream. They are cleared on detach.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Receives a new primary-button subscription each time showSportsChannelOverlay gets past its
     * early return. It is cleared on detach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the current error dialog's button handlers. It is cleared before every new setup, so
     * button clicks reach only the latest handlers.
     */
    private val errorDialogDisposables = CompositeDisposable()

    /**
     * Null while age-gated or during an ad break. That turns off seek keys on ACTION_DOWN and the
     * media-next key.
     */
    private val vodSeekHeadPosition: Int?
        get() = if (!isAgeGated() && currentViewState?.playingAdBreak == null
            ) currentViewState?.seekHeadPosition
        else null

    /**
     * Inflation must come before surfaceContainer is read, because the lazy lookup would otherwise
     * find nothing. The surface is then passed to the provider as the render target.
     */
    init {
        View.inflate(context, R.layout.psdpp_view_player, this)
        viewState.sendIntent(PlayerAction.SetPlayerView(surfaceContainer))
    }

    /**
     * The dialog's isShowing flag guards every error path below, which keeps two error dialogs or
     * duplicate handlers from stacking.
     */
    private val errorDialog: ErrorDialog = ErrorDialog(context)

    fun setShowingErrorPageInParent(showing: Boolean) {
        showingErrorPageInParent = showing
    }

    /**
     * Translates a key event into at most one intent. Only rewind and fast-forward act on
     * ACTION_DOWN; every other key acts on other actions such as release. Zoom keys are handled
     * here directly and return null.
     */
    private fun key(event: KeyEvent): PlayerAction? {
        return when (event.action) {
            // Holding rewind at head position 120 gives Seeking(110), and fast-forward gives
            // Seeking(130). With no usable head position, every ACTION_DOWN yields null.
            KeyEvent.ACTION_DOWN -> vodSeekHeadPosition?.let { position ->
                when (event.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_REWIND -> PlayerAction.Seeking(position - 10)
                    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> PlayerAction.Seeking(position + 10)
                    else -> null
                }
            }
            else -> when (event.keyCode) {
                // Media keys map to these intents as written. PLAY yields Unmute, which handleKey
                // intercepts to show a playback error when the device is offline.
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> PlayerAction.Ready
                // Media-next is honoured only when a seek head position exists, so it does nothing
                // during ads or while age-gated.
                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    if (vodSeekHeadPosition != null)
                        PlayerAction.PlayNextAsset(null)
                    else
                        null
                }
                KeyEvent.KEYCODE_MEDIA_PLAY -> PlayerAction.Unmute
                KeyEvent.KEYCODE_MEDIA_PAUSE -> PlayerAction.Finish
                // Zoom keys call onZoom with 4 or 0 and return null. handleKey then returns false,
                // so the event still reaches the superclass.
                KeyEvent.KEYCODE_ZOOM_IN -> {
                    onZoom(4)
                    null
                }
                KeyEvent.KEYCODE_ZOOM_OUT -> {
                    onZoom(0)
                    null
                }
                // Releasing rewind or fast-forward always stops seeking, even when the press
                // produced no Seeking because no head position existed.
                KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD ->
                    PlayerAction.StopSeeking
                // Every other key code maps to null, so dispatchKeyEvent passes it on to the
                // superclass.
                KeyEvent.KEYCODE_MUTE -> PlayerAction.ToggleMute
                else -> null
            }
        }
    }

    /**
     * The highlights tooltip shows only for main content (no ad break), when a highlights asset
     * exists, and until the preference records a dismissal.
     */
    private fun shouldShowHighlightsTooltip(vs: PlayerViewState) =
        vs.highlightsAsset != null
            && vs.playingAdBreak == null
            && vs.isPlayingAssetContent
            && !playerPreferences.isHighlightsTooltipShown

    /**
     * The pre-watch-next overlay needs a recommendation but no explicit next asset, time still
     * remaining, a VOD config, and that it has not yet been shown or cancelled.
     */
    private fun shouldShowPreWatchNextOverlay(vs: PlayerViewState) =
        vs.isWithinEndWindow()
            && (vs.duration - vs.position) > 0
            && !vs.wasPreWatchNextRecommendationOverlayShown
            && !vs.wasPreWatchNextRecommendationOverlayCancelled
            && vs.nextAsset == null && vs.nextRecommended != null
            && vs.isPlayingAssetContent
            && isOdcEnabled()

    /**
     * For example, duration 1800 and position 1785 leave 15, which is at most 20, so the overlay
     * shows if not fullscreen and the next asset is not a PlaylistItem.
     */
    private fun shouldShowNextAssetOverlay(vs: PlayerViewState) =
        (vs.duration - vs.position) <= 20
            && !viewState.isFullscreen
            && vs.nextAsset != null
            && vs.nextAsset !is PlaylistItem
            && vs.isPlayingAssetContent

    /**
     * With closing-credit markers, the end window starts 3 past the credits offset. Without them,
     * it covers the last 20 position units.
     */
    private fun PlayerViewState.isWithinEndWindow() = when {
        hasPodAds() -> isPostrollAllowed()
        else -> (duration - position) <= 20
    }

    /**
     * The full watch-next overlay needs postroll eligibility, no next asset, a recommendation,
     * main content with no ad break, a VOD config, and that it was not already shown.
     */
    private fun shouldShowWatchNextOverlay(vs: PlayerViewState) = vs.isPostrollEligible()
        && !vs.wasWatchNextRecommendationOverlayShown
        && vs.nextAsset == null && vs.nextRecommended != null
        && vs.isPlayingAssetContent
        && vs.playingAdBreak == null
        && isOdcEnabled()

    /**
     * For ODC configs, the next ODC asset is started once position reaches or passes duration and
     * the list of next ODC assets is not empty.
     */
    private fun shouldShowOdcWatchNext(vs: PlayerViewState) = isRestrictedContent()
        && (vs.duration - vs.position) <= 0
        && !vs.nextOdcAsset.isNullOrEmpty()
        && vs.isPlayingAssetContent

    /**
     * Hides the inline error and closes both the PIN dialog and the error dialog. Closing the PIN
     * dialog also resets the mobile-data flag.
     */
    private fun hideErrorAndDialogs() {
        errorView.hideError()
        dismissPinDialog()
        errorDialog.dismiss()
    }

    /**
     * Because && binds tighter than ||, this is true when position has reached duration, or when
     * credits allow a postroll and the pre-overlay was shown and not cancelled.
     */
    private fun PlayerViewState.isPostrollEligible() =
        (duration - position) <= 0 || hasPodAds() && isPostrollAllowed()
            && this.wasPreWatchNextRecommendationOverlayShown
            && !this.wasPreWatchNextRecommendationOverlayCancelled

    /**
     * False when video, markers or closing credits are missing.
     */
    private fun PlayerViewState.hasPodAds() =
        video?.markers?.hasClosingCredits() == true

    /**
     * With a credits offset of 1500, this turns true from position 1503.
     */
    private fun PlayerViewState.hasPlayedPast(offset: Int) = position >= offset + 3

    /**
     * Passed to the error view as a layout hint. Tablets use the fullscreen flag, phones the
     * landscape flag, and it is false before any state is rendered.
     */
    private fun isPlaybackCompleted(): Boolean {
        return if (isTablet) {
            currentViewState?.isFullscreen ?: false
        } else {
            currentViewState?.isLandscape ?: false
        }
    }

    /**
     * Needs credits with a known offset and the position past that offset plus 3. Missing video or
     * markers give false.
     */
    private fun PlayerViewState.isPostrollAllowed() = video?.markers?.let {
        it.hasClosingCredits()
            && it.hasClosingCreditsOffset()
            && hasPlayedPast(it.getClosingCreditsOffset())
    } ?: false

    /**
     * Waits on the io scheduler and delivers on the main thread. It publishes the error type only
     * if no error dialog is open by then. The returned Disposable lets the caller cancel it.
     */
    private fun scheduleErrorDisplay(timeout: Long = 200L, errorType: ErrorPresentation?) =
        Observable.timer(timeout, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!errorDialog.isShowing) {
                    errorTypeLiveData.value = errorType
                }
            }

    /**
     * Hides the video, controls and tooltip so that only the mobile-data dialog remains in view.
     */
    private fun hideOverlayViews() {
        surfaceContainer.visibility = View.GONE
        controlsContainerView.visibility = View.GONE
        highlightsTooltipView.visibility = View.GONE
    }

    /**
     * Runs on every render. A state with a playback config at position 0 calls showPlaybackError,
     * which itself shows nothing unless offline, not covered by a parent error page, and still
     * starting.
     */
    private fun handlePlayerViewState(playerViewState: PlayerViewState?) {
        if (playerViewState?.playbackConfig != null && playerViewState.position == 0) {
            showPlaybackError(NoInternetConnectionException())
        }
        val playbackState = playerViewState?.playbackState
        // The timers are reset only when the playback state actually changes, so repeated
        // Buffering renders do not push the error time back.
        if (playbackState != lastPlaybackState) {
            when (playbackState) {
                is PlaybackState2.Loading, is PlaybackState2.Buffering -> {
                    orientationDisposable?.dispose()
                    val delay = if (!NetworkStateReader.isConnected(context)) {
                        scheduleErrorDisplay(errorType = ErrorPresentation.NoInternetError)
                    } else {
                        scheduleErrorDisplay(10000L, ErrorPresentation.SlowInternetError)
                    }
                    orientationDisposable = delay
                }
                // Reaching Playing or Ended closes the dialog and replaces any pending error with
                // a timer that clears the published error after 200 ms.
                PlaybackState2.Playing, PlaybackState2.Ended -> {
                    errorDialog.dismiss()
                    orientationDisposable?.dispose()
                    orientationDisposable = scheduleErrorDisplay(errorType = null)
                }
                else -> Unit
            }
        }
        // Updated after the comparison, including to null, so the next render compares against
        // this state.
        lastPlaybackState = playbackState
    }

    /**
     * Without closing credits, this is true while more than 20 units remain. With credits, it is
     * true only at or before the credits offset and after the pre-overlay was cancelled.
     * renderViewState then sends FastForward.
     */
    private fun PlayerViewState.shouldShowPostrollCountdown(): Boolean {
        return when {
            !hasPodAds() -> this.duration - position > 20
            else -> {
                val offset = this.video?.markers?.getClosingCreditsOffset() ?: 0
                (position <= offset) && this.wasPreWatchNextRecommendationOverlayCancelled
            }
        }
    }

    /**
     * Picks one presentation for the state's error: a dialog for mobile-data, no-internet and
     * timeout errors, or the inline error view, the PIN dialog or callbacks for the rest.
     */
    private fun handleErrorState(viewState: PlayerViewState) {
        var error = viewState.error
        when {
            // The ToolkitError is rewritten before the type dispatch so that, when offline, it
            // takes the no-internet dialog path.
            error?.throwable is ToolkitError
                && !NetworkStateReader.isConnected(context) -> {
                error = PlayerViewState.PlayerError2(
                    message = context.getString(R.string.psdpp_error_network_no_internet),
                    recoverable = true,
                    throwable = NoInternetConnectionException()
                )
            }
        }
        // The forced non-null reads are sound here because each branch matched a non-null
        // throwable of that type.
        when (error?.throwable) {
            is MobileDataNotActivatedException -> {
                showMobileDataErrorOverlay(error!!.throwable!!, viewState)
            }
            is NoInternetConnectionException -> {
                showPlaybackError(error!!.throwable!!)
            }
            is PlayerTimeoutException -> {
                showGenericError(error!!.throwable!!)
            }
            else -> if (error != null) {
                val fskError = error.fskError
                if (fskError != null) {
                    when (fskError) {
                        // The callback fires only when the error view is still hidden, so later
                        // renders of the same error do not request verification again. The view
                        // then shows a fixed, non-recoverable message.
                        PelneFenReason.AGE_VERIFICATION_REQUIRED -> {
                            if (errorView.isGone()) {
                                requestFskAgeVerification()
                            }
                            showErrorView(
                                error.copy(
                                    message = getStringResource(
                                        R.string.fsk_age_verification_required_player_error
                                    ),
                                    recoverable = false
                                )
                            )
                        }
                        // Shows no inline error. It only asks once, while the error view is
                        // hidden, to cancel verification.
                        PelneFenReason.NOT_OLD_ENOUGH -> if (errorView.isGone()) {
                            requestFskAgeVerificationCancel()
                        }
                        // The PIN dialog opens with or without its error state. showPinDialog
                        // ignores the call while the inline error view is visible.
                        PelneFenReason.PIN_REQUIRED -> showPinDialog()
                        PelneFenReason.INVALID_PIN -> showPinDialog(true)
                    }
                } else if (error.regWallError != null) {
                    // For live configs a registration-wall error is not shown at all.
                    if (viewState.playbackConfig?.vasId?.isLive == true) {
                        return
                    }
                    // The entitlement callback fires only on the first render that shows this
                    // error, and the fixed non-recoverable message then stays visible.
                    if (errorView.isGone()) {
                        showRegWallAfterPlayback()
                    }
                    showErrorView(
                        error.copy(
                            message = getStringResource(
                                R.string.error_regwall_entitlement_required
                            ),
                            recoverable = false
                        )
                    )
                } else {
                    // Any other error is shown inline with its own message and recoverable flag.
                    showErrorView(error)
                }
            }
        }
    }

    private fun showErrorView(error: PlayerViewState.PlayerError2) {
        errorView.visibility = View.VISIBLE
        errorView.showError(error.message, error.recoverable, isPlaybackCompleted())
    }

    /**
     * Returns to portrait, when allowed, before telling the callback that verification was
     * dismissed.
     */
    private fun requestFskAgeVerificationCancel() {
        requestOrientation(RequestedOrientation.PortraitOrientation)
        fskAgeVerificationCallback?.onDismiss()
    }

    /**
     * Only phones that are not age-gated change orientation, and only then is the measurement
     * session told about the new player size.
     */
    private fun requestOrientation(orientationRequest: RequestedOrientation) {
        if (isTablet.not() && !isAgeGated()) {
            onRequestOrientationListener?.onRequestOrientation(orientationRequest)
            updateOmidOrientation(orientationRequest)
        }
    }

    /**
     * Returns to portrait, when allowed, before asking the callback to retry with age
     * verification.
     */
    private fun requestFskAgeVerification() {
        requestOrientation(RequestedOrientation.PortraitOrientation)
        fskAgeVerificationCallback?.onRetry()
    }

    /**
     * Shows the mobile-data dialog over a cleared screen. Retry sends Back, while close and cancel
     * leave through handleViewState using the state captured when the dialog opened.
     */
    private fun showMobileDataErrorOverlay(
        exception: Throwable,
        viewState: PlayerViewState
    ) {
        // Returning while a dialog is showing keeps repeated renders of the same error from
        // rebuilding the handlers.
        if (errorDialog.isShowing) {
            return
        }
        dismissPinDialog()
        hideOverlayViews()
        // Old handlers are dropped first, so a click reaches only this dialog's actions.
        errorDialogDisposables.clear()
        errorDialogDisposables.add(
            CompositeDisposable(
                errorDialog.positiveClicks
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            this@PlayerView.viewState.sendIntent(PlayerAction.Back)
                        },
                        { e ->
                            Logger.error(e, "Failed to observe retry attempts")
                        }
                    ),
                errorDialog.negativeClicks
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            handleViewState(viewState)
                        },
                        { e ->
                            Logger.error(e, "Failed to observe close error attempts")
                        }
                    )
            )
        )
        errorDialog.setCancelAction {
            handleViewState(viewState)
        }
        // The message depends both on the exception type and on the device platform of this view.
        val errorShown = ErrorPresentation.fromThrowable(
            exception,
            DevicePlatform.fromView(this)
        )

        errorDialog.showError(errorShown)
        // The tracked page name comes from the video id. It is "-1" when the id is neither live
        // nor VOD or is missing.
        val pageName = when {
            viewState.video?.id?.isLive == true -> "Live"
            viewState.video?.id?.isVod == true -> "Video Player"
            else -> "-1"
        }
        tracker.track(
            ScreenEvent(
                name = "Mobile Data Not Activated Overlay",
                screenName = pageName
            )
        )
    }

    /**
     * Closes the error dialog, then minimizes live playback or pops back to the media player
     * destination for anything else.
     */
    private fun handleViewState(viewState: PlayerViewState) {
        if (errorDialog.isShowing) {
            errorDialog.dismiss()
        }
        when {
            viewState.playbackConfig?.vasId?.isLive == true ->
                this.viewState.sendIntent(PlayerAction.Minimize)
            else -> navigateToMediaPlayer()
        }
    }

    /**
     * Hides the channel overlay only when it is currently shown, so hidden views are not touched.
     */
    private fun hideSportsChannelView() {
        if (sportsChannelView.isShown) {
            sportsChannelView.visibility = View.GONE
        }
    }

    /**
     * True only for ODC playback configs. It drives the ODC watch-next check and back-press
     * handling.
     */
    private fun isRestrictedContent(): Boolean = currentViewState?.playbackConfig?.vasId?.isOdc == true

    /**
     * For age-gated or ODC content, back does not leave: it shows a PIN-required error and closes
     * both dialogs. Otherwise the ad session ends before the activity handles back.
     */
    private fun handleBackPress() {
        if (isAgeGated() || isRestrictedContent()) {
            showErrorView(
                PlayerViewState.PlayerError2(
                    message = getStringResource(R.string.fsk_player_pin_required_message),
                    recoverable = false,
                    fskError = PelneFenReason.PIN_REQUIRED
                )
            )
            pinDialogFragment?.dismiss()
            trackSelectionDialogFragment?.dismiss()
        } else {
            endOmidSession()
            getActivity()?.onBackPressed()
        }
    }

    /**
     * Retry rewinds when age-gated or at position 0 or unknown, and otherwise sends Unmute. Close
     * either clears the error and leaves fullscreen, or pops back to the media player.
     */
    private fun showGenericError(exception: Throwable) {
        if (!errorDialog.isShowing && !showingErrorPageInParent) {
            dismissPinDialog()
            errorDialogDisposables.clear()
            errorDialogDisposables.add(
                CompositeDisposable(
                    errorDialog.positiveClicks
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                errorDialog.dismiss()
                                if (isAgeGated()) {
                                    viewState.sendIntent(PlayerAction.Rewind)
                                } else if (viewState.state.value?.position.isNullOrZero()) {
                                    viewState.sendIntent(PlayerAction.Rewind)
                                } else {
                                    viewState.sendIntent(PlayerAction.Unmute)
                                }
                            },
                            { e ->
                                Logger.error(e, "Failed to observe retry attempts")
                            }
                        ),
                    errorDialog.negativeClicks
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                errorDialog.dismiss()
                                when {
                                    // For age-gated content, closing reports ErrorClosed. Leaving
                                    // fullscreen and clearing the published error happen only when
                                    // currently fullscreen.
                                    isAgeGated() -> {
                                        viewState.sendIntent(PlayerAction.ErrorClosed)
                                        if (currentViewState?.isFullscreen == true) {
                                            viewState.sendIntent(
                                                PlayerAction.ToggleFullscreen(orientation)
                                            )
                                            errorTypeLiveData.value = null
                                        }
                                    }
                                    else -> navigateToMediaPlayer()
                                }
                            },
                            { e ->
                                Logger.error(e, "Failed to observe close error attempts")
                            }
                        )
                )
            )
            // Dismissing without a button always pops back to the media player, whatever the
            // content type.
            errorDialog.setCancelAction {
                navigateToMediaPlayer()
            }
            errorDialog.showError(
                ErrorPresentation.fromThrowable(
                    exception,
                    DevicePlatform.fromView(this)
                )
            )
        }
    }

    /**
     * Shows a dialog only when no dialog is open, the device is offline, no parent error page is
     * shown and under one second is buffered. Otherwise the call does nothing.
     */
    fun showPlaybackError(exception: Throwable) {
        if (!errorDialog.isShowing) {
            if (!NetworkStateReader.isConnected(context) &&
                !showingErrorPageInParent &&
                isStartingSoon()
            ) {
                dismissPinDialog()
                errorDialogDisposables.clear()
                errorDialogDisposables.add(
                    CompositeDisposable(
                        errorDialog.positiveClicks
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    // The dialog is dismissed first, so the isShowing guard lets
                                    // the retry path call showPlaybackError again while the player
                                    // is still starting.
                                    errorDialog.dismiss()
                                    when {
                                        isAgeGated() -> viewState.sendIntent(PlayerAction.Rewind)
                                        isStartingSoon() -> showPlaybackError(exception)
                                        viewState.state.value?.position.isNullOrZero() -> {
                                            viewState.sendIntent(PlayerAction.Rewind)
                                        }
                                        else -> viewState.sendIntent(PlayerAction.Unmute)
                                    }
                                },
                                { e ->
                                    Logger.error(e, "Failed to observe retry attempts")
                                }
                            ),
                        errorDialog.negativeClicks
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    errorDialog.dismiss()
                                    when {
                                        isAgeGated() -> {
                                            if (currentViewState?.isFullscreen == true) {
                                                viewState.sendIntent(
                                                    PlayerAction.ToggleFullscreen(orientation)
                                                )
                                                errorTypeLiveData.value = null
                                            }
                                        }
                                        else -> navigateToMediaPlayer()
                                    }
                                    // Close is sent after either branch, so closing always stops
                                    // playback on top of navigation or leaving fullscreen.
                                    viewState.sendIntent(PlayerAction.Close)
                                },
                                { e ->
                                    Logger.error(e, "Failed to observe close error attempts")
                                }
                            )
                    )
                )
                // Cancelling stops playback and then pops back to the media player.
                errorDialog.setCancelAction {
                    viewState.sendIntent(PlayerAction.Close)
                    navigateToMediaPlayer()
                }
                errorDialog.showError(
                    ErrorPresentation.fromThrowable(
                        exception,
                        DevicePlatform.fromView(this)
                    )
                )
            }
        }
    }

    /**
     * The channels button is only used on tablets, either in fullscreen or when the view was built
     * in landscape.
     */
    private fun shouldShowChannelsButton() = isTablet && (currentViewState?.isFullscreen == true || isLandscape)

    /**
     * Fills and shows the channel overlay. Errors and dialogs are hidden first, and button clicks
     * are routed to the channel overlay callback.
     */
    private fun showSportsChannelOverlay(
        backgroundImageUrl: String? = null,
        logoUrl: String? = null,
        brandTitle: String? = null,
        title: String? = null,
        subtitle: String? = null,
        primaryButtonText: String? = null,
        secondaryButtonText: String? = null,
        buttonTheme: PromoCardView.BackgroundStyle = PromoCardView.BackgroundStyle.WHITE,
        forceRendering: Boolean = false,
        vibrantColor: Int? = currentViewState?.extraMetadata?.vibrantColor?.value,
        viewState: PlayerViewState
    ) {
        // An overlay already on screen is left alone unless forceRendering is set, which
        // renderViewState does when the channel data changed.
        if (sportsChannelView.isShown && !forceRendering) return
        hideErrorAndDialogs()
        // Each call that passes the guard adds one more primary-button subscription to
        // disposables. All of them are cleared only on detach.
        disposables.add(sportsChannelView.primaryButtonObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The click reads the state captured for this render. Channel data leads to
                    // the action button; otherwise an ended event closes.
                    val channelAlsaLorData = viewState.channelAlsaLorData
                    if (channelAlsaLorData != null) {
                        channelOverlayCallback?.showActionButton(
                            primaryButtonText.orEmpty(), channelAlsaLorData.isRegistrationRequired
                        )
                    } else if (viewState.eventIsOver != null) {
                        channelOverlayCallback?.onClose()
                    }
                },
                { e ->
                    Logger.error(e, "Failed handle discover button click")
                })
        )
        // The setters are chained. The as? casts below apply only when the chain returns a
        // ChannelOverlayViewMobile.
        val overlayView = sportsChannelView
            .setBackgroundImageUrl(backgroundImageUrl)
            .setBrandLogoUrl(logoUrl)
            .setBrandTitle(brandTitle)
            .setTitle(title)
            .setSubtitle(subtitle)
            .setPrimaryText(primaryButtonText)
            .setVibrantColor(vibrantColor)
        (overlayView as? ChannelOverlayViewMobile)?.applyButtonTheme(buttonTheme)
        // In landscape the channels button sends Next. Otherwise it enters fullscreen and hides
        // itself.
        if (shouldShowChannelsButton()) {
            (overlayView as? ChannelOverlayViewMobile)?.setChannelsButtonClickListener { clickedView ->
                if (isLandscape) {
                    this@PlayerView.viewState.sendIntent(PlayerAction.Next)
                } else {
                    this@PlayerView.viewState.sendIntent(PlayerAction.ToggleFullscreen(orientation))
                    clickedView.visibility = View.GONE
                }
            }
        }
        (overlayView as? ChannelOverlayViewMobile)
            ?.setSecondaryText(secondaryButtonText)
            ?.setSecondaryClickListener {
                // The secondary button acts only when it has a text, which resolveLoginTitle
                // provides only when registration is required.
                if (secondaryButtonText != null) {
                    channelOverlayCallback?.showActionButton(
                        secondaryButtonText,
                        viewState.channelAlsaLorData?.isRegistrationRequired ?: false
                    )
                }
            }
        overlayView.visibility = View.VISIBLE
    }

    /**
     * Animates the overlay's info section only when the overlay is shown. The channels-button flag
     * is passed along so the animation knows whether that button is in use.
     */
    private fun setSportsChannelOverlayInfoVisibility(visible: Boolean) {
        if (sportsChannelView.isShown) {
            sportsChannelView.animateInfoVisibility(visible, shouldShowChannelsButton())
        }
    }

    /**
     * Dims the controls to 30% while the tooltip shows. Dismissing restores full opacity and sets
     * the preference, so shouldShowHighlightsTooltip is false afterwards.
     */
    private fun showHighlightsTooltip(tooltipLabel: String, highlightsLabel: String) {
        controlsContainerView?.alpha = 0.3f
        highlightsTooltipView
            .setShouldBeVisible(true)
            .setVibrantColor(currentViewState?.extraMetadata?.vibrantColor?.value)
            .setTooltipText(tooltipLabel)
            .setLabel(highlightsLabel)
            .setDismissListener(object : HighlightsTooltipView.DismissListener {
                override fun onDismiss(view: View, isTimeoutCall: Boolean) {
                    controlsContainerView?.alpha = 1.0f
                    highlightsTooltipView.setShouldBeVisible(false)
                    playerPreferences.isHighlightsTooltipShown = true
                    // A timeout dismissal sends Load, and a user dismissal sends Reload.
                    viewState.sendIntent(if (isTimeoutCall) PlayerAction.Load else PlayerAction.Reload)
                }
            })
    }

    /**
     * Registration takes priority over the free-trial check, which takes priority over the default
     * label.
     */
    private fun resolveChannelOverlayButtonText(d: ChannelAlsaLorData) = when {
        d.isRegistrationRequired -> getStringResource(R.string.button_reg_wall_channel_overlay_anonymous_user)
        d.freeTrialAvailable -> getStringResource(R.string.button_plus_channel_overlay_free_trial_available)
        else -> getStringResource(R.string.button_plus_channel_overlay_free_trial_not_available)
    }

    /**
     * A SportsMatch asset gets the full-length tooltip. Episodes and any other type get the
     * extra-asset text.
     */
    private fun resolveSportsHighlightsTooltip(vs: PlayerViewState) = when (vs.highlightsAsset) {
        is Episode -> getStringResource(R.string.sports_highlights_extra_asset_tooltip_text)
        is SportsMatch -> getStringResource(R.string.sports_highlights_full_length_asset_tooltip_text)
        else -> getStringResource(R.string.sports_highlights_extra_asset_tooltip_text)
    }

    /**
     * Same split as the tooltip: SportsMatch gets the full-length label, everything else the
     * highlights label.
     */
    private fun resolveHighlightsText(vs: PlayerViewState) = when (vs.highlightsAsset) {
        is Episode -> getStringResource(R.string.highlights_text)
        is SportsMatch -> getStringResource(R.string.full_length_text)
        else -> getStringResource(R.string.highlights_text)
    }

    /**
     * Registration-required data gets the registration-wall title; all other data gets the plus
     * title.
     */
    private fun resolveChannelOverlayTitle(d: ChannelAlsaLorData) = when {
        d.isRegistrationRequired -> getStringResource(R.string.title_reg_wall_channel_overlay)
        else -> getStringResource(R.string.title_plus_channel_overlay)
    }

    /**
     * Gives a login label only when registration is required. Otherwise null leaves the secondary
     * button without text.
     */
    private fun resolveLoginTitle(d: ChannelAlsaLorData) = when {
        d.isRegistrationRequired -> getStringResource(R.string.login_title)
        else -> null
    }

    /**
     * On a change of the ad playback state, rewrites the current ad break's videoAdEvent and syncs
     * it to the measurement session. Without an ad break, the copy leaves playingAdBreak null.
     */
    private fun handlePlaybackState(playbackState: PlaybackState2?) {
        if (playbackState != lastAdPlaybackState) {
            currentViewState = currentViewState?.let { vs ->
                vs.copy(
                    playingAdBreak = vs.playingAdBreak?.let { adBreak ->
                        adBreak.copy(
                            videoAdEvent = when (playbackState) {
                                is PlaybackState2.Loading -> PlaybackState.Loading
                                PlaybackState2.Playing -> PlaybackState.Playing
                                // Ended is mapped by the previous state: Playing then Ended gives
                                // Ended, Loading then Ended gives Idle, and anything else gives
                                // Paused.
                                PlaybackState2.Ended -> {
                                    when (lastAdPlaybackState) {
                                        PlaybackState2.Playing -> PlaybackState.Ended
                                        is PlaybackState2.Loading -> PlaybackState.Idle
                                        else -> PlaybackState.Paused
                                    }
                                }
                                else -> PlaybackState.Paused
                            }
                        )
                    }
                )
            }
            syncOmidAdState(currentViewState?.playingAdBreak)
        }
        // Stored even when unchanged, so the next comparison and the Ended mapping see the latest
        // value.
        lastAdPlaybackState = playbackState
    }

    /**
     * Entry point for each emitted state. The first matching case among channel overlay,
     * event-over, error, ODC watch-next, next-asset, pre-watch-next and watch-next returns early.
     * The normal layout is applied only when none matches.
     */
    fun renderViewState(viewState: PlayerViewState) {
        // Both comparisons must run before currentViewState is replaced, because they read the
        // previous state.
        val hasSameChannelAlsaLorData = currentViewState?.channelAlsaLorData == viewState.channelAlsaLorData
        val hasSameEventIsOver = currentViewState?.eventIsOver == viewState.eventIsOver
        // A new video id clears the cues so subtitles from the previous video do not stay on
        // screen.
        if (currentViewState?.video?.id != viewState.video?.id) {
            subtitleView.setCues(emptyList())
        }
        currentViewState = viewState
        // A failed playback state closes any open dialog before the error path decides what to
        // show.
        if (viewState.playbackState.isFailed()) {
            errorDialog.dismiss()
        }
        // Runs before any early return, so the loading timers follow every state, even under
        // overlays.
        handlePlayerViewState(currentViewState)
        val channelAlsaLorData = viewState.channelAlsaLorData
        // Channel data wins over everything else. The overlay is re-rendered when the data object
        // differs from the previous state's.
        if (channelAlsaLorData != null) {
            channelAlsaLorData.run {
                val primaryButtonText = resolveChannelOverlayButtonText(this)
                val secondaryButtonText = resolveLoginTitle(this)
                val channelTitle = resolveChannelOverlayTitle(this)
                // The program line is shown only on tablets.
                val subtitle = if (isTablet) program else null
                showSportsChannelOverlay(
                    backgroundImageUrl = backgroundImageUrl,
                    logoUrl = liveStreamLogoUrl,
                    brandTitle = brandTitle,
                    title = channelTitle,
                    subtitle = subtitle,
                    primaryButtonText = primaryButtonText,
                    secondaryButtonText = secondaryButtonText,
                    forceRendering = !hasSameChannelAlsaLorData,
                    vibrantColor = vibrantColor,
                    viewState = viewState
                )
                // The overlay's info section is hidden while the EPG list is shown.
                val infoVisible = !viewState.isEpgListShown
                setSportsChannelOverlayInfoVisibility(infoVisible)
            }
            return
        }
        hideSportsChannelView()
        // The event-ended screen is tracked only when the event-over value changed and the overlay
        // is not currently shown.
        if (viewState.eventIsOver != null) {
            if (!sportsChannelView.isShown && !hasSameEventIsOver) {
                tracker.track(
                    ScreenEvent(
                        screenName = "epg sports",
                        name = "Event Ended Overlay"
                    )
                )
            }
            val eventIsOver = viewState.eventIsOver
            showSportsChannelOverlay(
                backgroundImageUrl = eventIsOver?.backgroundImageUrl,
                title = getStringResource(R.string.sport_overlay_default_title),
                subtitle = getStringResource(R.string.sport_overlay_default_subtitle),
                primaryButtonText = getStringResource(R.string.button_discover_sports),
                buttonTheme = PromoCardView.BackgroundStyle.GREY_TRANSPARENT,
                viewState = viewState
            )
            return
        }
        hideSportsChannelView()
        // An error hides the end-of-content overlays and the tooltip, then hands off to
        // handleErrorState. Nothing below runs.
        if (viewState.error != null) {
            nextAssetOverlayView.visibility = View.GONE
            preWatchNextOverlayView.visibility = View.GONE
            watchNextOverlayView.visibility = View.GONE
            highlightsTooltipView.visibility = View.GONE
            handleErrorState(viewState)
            return
        }
        // Any state without an error or overlay case removes the inline error and closes the PIN
        // and error dialogs.
        hideErrorAndDialogs()
        if (shouldShowHighlightsTooltip(viewState)) {
            this.viewState.sendIntent(PlayerAction.Reload)
            showHighlightsTooltip(
                resolveSportsHighlightsTooltip(viewState),
                resolveHighlightsText(viewState)
            )
        }
        // Both duration and position must be non-zero, so states before the first position update
        // skip the end-of-content checks.
        if (viewState.duration != 0 && viewState.position != 0) {
            // Fullscreen is cleared while more than 20 units remain, so each such render turns it
            // off.
            if (viewState.duration - viewState.position > 20) {
                this.viewState.setFullscreen(false)
            }
            when {
                shouldShowOdcWatchNext(viewState) -> {
                    when {
                        // If the current event id equals the last entry in the ODC list, playback
                        // skips. Otherwise the next ODC asset is played with its source label.
                        viewState.playbackConfig?.eventId == viewState.nextOdcAsset?.lastOrNull()?.eventId
                        -> this.viewState.sendIntent(PlayerAction.Skip)
                        else -> {
                            this.viewState.sendIntent(PlayerAction.PlayNextOdc("odc watch next"))
                        }
                    }
                    return
                }
                // The next-asset overlay stays visible and blocks the rest of rendering until the
                // state no longer qualifies.
                shouldShowNextAssetOverlay(viewState) -> {
                    this.viewState.sendIntent(PlayerAction.Load)
                    nextAssetOverlayView.visibility = View.VISIBLE
                    return
                }
            }
        }

        if (viewState.duration != 0 && viewState.position != 0) {
            // The postroll countdown is driven by sending FastForward on each qualifying render.
            if (viewState.shouldShowPostrollCountdown()) {
                this.viewState.sendIntent(PlayerAction.FastForward)
            }
            when {
                shouldShowPreWatchNextOverlay(viewState) -> {
                    Logger.debug("render: showing PreWatchNextRecommendationOverlay")
                    this.viewState.sendIntent(PlayerAction.Load)
                    // Tracking, clearing the additional info and the animation happen only once,
                    // while the overlay is not yet shown. Later renders just send Load again.
                    if (!preWatchNextOverlayView.isShown) {
                        tracker.track(
                            ScreenEvent(
                                screenName = "postroll countdown",
                                name = "Postroll Overlay"
                            )
                        )
                        additionalInfosContainer.setCurrentAdditionalInfo(OverlayInfo.NoPlaceholder())
                        preWatchNextOverlayView.animateOverlayVisibility(true)
                    }
                    return
                }
                else -> preWatchNextOverlayView.visibility = View.GONE
            }
            when {
                shouldShowWatchNextOverlay(viewState) -> {
                    Logger.debug("render: showing WatchNextRecommendationOverlay")
                    this.viewState.sendIntent(PlayerAction.Load)
                    // As with the pre-overlay, the tracking event and showing the view happen only
                    // on the first qualifying render.
                    if (!watchNextOverlayView.isShown) {
                        tracker.track(
                            ScreenEvent(
                                screenName = "postroll non-trailer",
                                name = "Postroll Overlay"
                            )
                        )
                        additionalInfosContainer.setCurrentAdditionalInfo(OverlayInfo.NoPlaceholder())
                        watchNextOverlayView.visibility = View.VISIBLE
                    }
                    return
                }
            }
        }
        when {
            // Publishes the mobile-data streaming error and marks a wifi switch as pending. The
            // provider is expected to lower shouldShowOtaToast afterwards.
            viewState.shouldShowOtaToast -> {
                tracker.track(
                    ScreenEvent(
                        screenName = "wifi turned off",
                        name = "Error"
                    )
                )
                errorTypeLiveData.value = ErrorPresentation.StreamingOnMobileDataError
                Logger.tag("TOAST_MESSAGE").debug(getStringResource(R.string.streaming_on_mobile_data_plan))
                this.viewState.setWifiSwitchPending(true)
            }
            // Once the device is on wifi or offline, the mobile-data error published earlier is
            // cleared and the pending flag is reset.
            errorTypeLiveData.value == ErrorPresentation.StreamingOnMobileDataError && (viewState.isConnectedToWifi || viewState.isOffline) -> {
                this.viewState.setWifiSwitchPending(false)
                errorTypeLiveData.value = null
            }
        }
        when {
            // Debug statistics show only when dropped-frame data exists. The format label keeps
            // its old text when the format string is null.
            viewState.droppedFrames != null -> {
                playbackStats.visibility = View.VISIBLE
                bufferInfoLabel.text = viewState.totalBufferedDuration.toString()
                droppedFramesLabel.text = viewState.droppedFrames.toString()
                viewState.videoFormatString?.let {
                    videoFormat.text = it
                }
            }
            else -> playbackStats.visibility = View.GONE
        }
        // Getting here means no overlay applies, so all end overlays are hidden and the video and
        // controls are shown.
        nextAssetOverlayView.visibility = View.GONE
        preWatchNextOverlayView.visibility = View.GONE
        watchNextOverlayView.visibility = View.GONE
        controlsContainerView.visibility = View.VISIBLE
        surfaceContainer.visibility = View.VISIBLE
        when {
            // When the player is Ready, landscape is requested (phones only, not age-gated) and
            // the measurement session is always told the player is fullscreen.
            viewState.playbackState is PlaybackState2.Ready -> {
                requestOrientation(RequestedOrientation.LandscapeOrientation)
                omKitInteractor.onPlayerStateChanged(PlayerState.FULLSCREEN)
            }
        }
        // During ads the resize mode is fixed to 0 and the ad session is updated. For content, the
        // saved zoom factor is restored and the session ends.
        if (viewState.playingAdBreak != null) {
            surfaceContainer.setResizeMode(0)
            updateOmidAdSession(currentViewState?.playingAdBreak)
            syncOmidAdState(currentViewState?.playingAdBreak)
            // Runs after the sync above, so a changed ad state is rewritten and synced again.
            handlePlaybackState(currentViewState?.playbackState)
        } else {
            surfaceContainer.setResizeMode(playerPreferences.zoomFactor)
            endOmidSession()
        }
        // Visible controls remove a zoom toast that may still be on screen.
        if (viewState.isControlsViewVisible) {
            toast.cancel()
        }
        if (controlsVisibilityLiveData.value != viewState.isControlsViewVisible) {
            controlsVisibilityLiveData.value = viewState.isControlsViewVisible
        }
        // Only a false-to-true change of showTrackSelection opens the dialog. A true-to-false
        // change just resets the stored flag.
        var shouldShowTrackSelectionDialog = false
        if (lastShowTrackSelection != viewState.showTrackSelection) {
            shouldShowTrackSelectionDialog = viewState.showTrackSelection
            lastShowTrackSelection = shouldShowTrackSelectionDialog
        }
        // Subtitles move above the controls while they are visible.
        updateSubtitleStyle(viewState.isControlsViewVisible)
        when {
            shouldShowTrackSelectionDialog -> showTrackSelectionDialog()
            else -> if (viewState.currentAdditionalInfoLabel == null) {
                additionalInfosContainer.clearAdditionalInfo()
            } else {
                additionalInfosContainer.setCurrentAdditionalInfo(viewState.currentAdditionalInfoLabel!!)
            }
        }
    }

    /**
     * True only when the playback config's vasId is live. This turns off seek keys and orientation
     * changes and changes how back and error dialogs behave.
     */
    private fun isAgeGated(): Boolean = currentViewState?.playbackConfig?.vasId?.isLive == true

    // Only a short buffer (under one second) counts as "starting soon"
    private fun isStartingSoon() =
        viewState.state.value?.let { (it.totalBufferedDuration ?: 0L) < 1000L } ?: true

    /**
     * True only for VOD configs. It gates the pre-watch-next and watch-next overlays.
     */
    private fun isOdcEnabled(): Boolean = currentViewState?.playbackConfig?.vasId?.isVod ?: false

    /**
     * Returns to portrait, when allowed, before notifying the registration callback.
     */
    private fun showRegWallAfterPlayback() {
        Logger.tag("RegWall").debug("Showing regwall AFTER starting playback")
        requestOrientation(RequestedOrientation.PortraitOrientation)
        regWallEntitlementCallback?.onStateChanged()
    }

    /**
     * Returns true when the key was consumed. Unmute while offline shows the playback error
     * instead of sending the intent.
     */
    private fun handleKey(event: KeyEvent): Boolean {
        val action = key(event)
        return when {
            !NetworkStateReader.isConnected(context)
                && action == PlayerAction.Unmute -> {
                showPlaybackError(NoInternetConnectionException())
                true
            }
            action != null -> {
                viewState.sendIntent(action)
                true
            }
            else -> false
        }
    }

    /**
     * Keys that handleKey does not consume fall through to normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return handleKey(event) || super.dispatchKeyEvent(event)
    }

    /**
     * Routes touches by priority. The channel overlay takes everything, then the error view. Next
     * comes the first visible end overlay, then the tooltip, then the zoom detector, and finally
     * the controls.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (sportsChannelView.visibility == View.VISIBLE) {
            sportsChannelView.dispatchTouchEvent(event)
            return true
        }
        if (errorView.dispatchTouchEvent(event)) {
            return true
        }
        when {
            nextAssetOverlayView.visibility == View.VISIBLE ->
                if (nextAssetOverlayView.dispatchTouchEvent(event)) return true
            preWatchNextOverlayView.visibility == View.VISIBLE ->
                if (preWatchNextOverlayView.dispatchTouchEvent(event)) return true
            watchNextOverlayView.visibility == View.VISIBLE ->
                if (watchNextOverlayView.dispatchTouchEvent(event)) return true
            highlightsTooltipView.visibility == View.VISIBLE
                && highlightsTooltipView.dispatchTouchEvent(event) -> return true
        }
        // The detector sees every touch that reaches here. While a zoom is in progress the
        // controls receive nothing.
        scaleGestureDetector.onTouchEvent(event)
        return when {
            scaleGestureDetector.isZooming -> true
            else -> controlsContainerView.dispatchTouchEvent(event)
        }
    }

    /**
     * Ignored when the factor is unchanged or during an ad break, so ads keep their fixed resize
     * mode.
     */
    override fun onZoom(zoomFactor: Int) {
        if (playerPreferences.zoomFactor != zoomFactor &&
            currentViewState?.playingAdBreak == null) {
            setZoomFactor(zoomFactor)
        }
    }

    /**
     * Cues from the player are passed straight to the subtitle view. A new video id clears them in
     * renderViewState.
     */
    override fun onSubtitlesChanged(subtitles: List<Subtitle2>) {
        subtitleView.onCues(subtitles)
    }

    /**
     * Uses this view's navigation controller, so the view must be inside a navigation host when an
     * error dialog or cancel action calls this.
     */
    private fun navigateToMediaPlayer() =
        navigator.popBackStack(findNavController(), R.id.mediaPlayerFragment, true)

    /**
     * Sends Replay, then hides the system UI on phones in portrait when age-gated, or shows it
     * again when the state is fullscreen.
     */
    override fun onPlaybackCompleted() {
        viewState.sendIntent(PlayerAction.Replay)
        when {
            isTablet.not()
                && isAgeGated()
                && !isLandscape -> systemUiHelper.hide()
            else -> {
                currentViewState?.run {
                    if (isFullscreen)
                        systemUiHelper.show()
                }
            }
        }
    }

    /**
     * A selected item is mapped to a track. A deselected item sends null.
     */
    override fun onSubtitleTrackSelected(item: TrackItem) {
        viewState.sendIntent(
            PlayerAction.SelectSubtitleTrack(
                if (item.isSelected) {
                    TrackItemMapper.toTrack(item)
                } else {
                    null
                }
            )
        )
    }

    /**
     * Same mapping as subtitles: a selected item is sent as a track, and deselecting sends null.
     */
    override fun onAudioTrackSelected(item: TrackItem) {
        viewState.sendIntent(
            PlayerAction.SelectAudioTrack(
                if (item.isSelected) {
                    TrackItemMapper.toTrack(item)
                } else {
                    null
                }
            )
        )
    }

    /**
     * Cancelling the dialog sends nothing, so the current tracks stay.
     */
    override fun onSelectionCancelled() = Unit

    /**
     * With controls visible, subtitles get bottom padding and a transparent window. Otherwise they
     * sit at the bottom on the color resource's background.
     */
    private fun updateSubtitleStyle(isControlsViewVisible: Boolean) {
        var windowColor = ContextCompat.resolve(context, R.color.black_50_percents)
        val bottomPadding: Int

        if (isControlsViewVisible) {
            bottomPadding = context.resources.getDimensionPixelOffset(R.dimen.subtitleview_bottom_padding)
            windowColor = Color.TRANSPARENT
        } else {
            bottomPadding = 0
        }

        // White text on a transparent background with a black edge color and the app font, over
        // the chosen window color.
        val style = CaptionStyleCompat(
            Color.WHITE,
            Color.TRANSPARENT,
            windowColor,
            0,
            Color.BLACK,
            FontLoader.load(context, R.font.campton_book)
        )

        subtitleView.setPadding(0, 0, 0, bottomPadding)
        subtitleView.setStyle(style)
    }

    /**
     * Opens the dialog only when none is registered under its tag. An existing one, for example
     * after recreation, is only reconnected to this view as its listener.
     */
    private fun showTrackSelectionDialog() {
        if (trackSelectionDialogFragment == null) {
            val dialog = TrackSelectionDialogFragment.create()
                .apply { setListener(this@PlayerView) }
            dialog.setAudioTracks(currentViewState?.audioTracks?.map {
                // Audio items get the age-gated flag, while subtitle items always get false.
                // Labels are resolved through the context's strings.
                TrackItemMapper.toItem(it, isAgeGated()) { resId -> context.getString(resId) }
            }).setSubtitleTracks(currentViewState?.subtitleTracks?.map {
                TrackItemMapper.toItem(it, false) { resId -> context.getString(resId) }
            })
            dialog.show(fragmentManager, TRACK_SELECTION_DIALOG_TAG)
        } else {
            trackSelectionDialogFragment?.setListener(this@PlayerView)
        }
    }

    /**
     * Opens the PIN dialog once. The mobile-data-allowed flag is set while it is up and reset when
     * it is dismissed or cancelled, which blocks a second dialog. The inline error view also
     * blocks it.
     */
    private fun showPinDialog(shouldShowErrorView: Boolean = false) {
        if (errorView.visibility == View.VISIBLE) return
        if (pinDialogFragment == null && !viewState.isMobileDataAllowed) {
            viewState.setMobileDataAllowed(true)
            DorteDexDialogFragment.newInstance(shouldShowErrorView)
                .also {
                    setupPinDialogListeners(it)
                    it.show(fragmentManager, FSK_PIN_DIALOG_TAG)
                }
            tracker.track(
                ScreenEvent(
                    name = "FSK",
                    screenName = "PIN Required",
                    agofCode = TrackingKey.Primary,
                    extraProperties = mapOf(
                        "screen_name" to "pin entry start"
                    )
                )
            )
        }
    }

    /**
     * Entered PINs retry playback. Cancelling resets the flag, reports PinCancelled and then runs
     * the back handling. Resuming only requests portrait.
     */
    private fun setupPinDialogListeners(dialog: DorteDexDialogFragment) {
        dialog.apply {
            setPinListener {
                this@PlayerView.viewState.sendIntent(PlayerAction.RetryWithPin(it))
            }
            setCancelListener {
                requestOrientation(RequestedOrientation.PortraitOrientation)
                this@PlayerView.viewState.setMobileDataAllowed(false)
                this@PlayerView.viewState.sendIntent(PlayerAction.PinCancelled)
                handleBackPress()
            }
            setResumeListener {
                requestOrientation(RequestedOrientation.PortraitOrientation)
            }
        }
    }

    /**
     * Resets the mobile-data flag only when a dialog was found, which keeps the flag in step with
     * the dialog's presence.
     */
    private fun dismissPinDialog() {
        pinDialogFragment?.let {
            it.dismiss()
            viewState.setMobileDataAllowed(false)
        }
    }

    /**
     * Sets up the zoom detector, subtitle listener and state stream. Error-view retries become
     * Rewind intents, and each emitted state is rendered on the main thread.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scaleGestureDetector = ZoomGestureDetector(context).also {
            it.setZoomListener(this)
        }
        viewState.sendIntent(PlayerAction.SetSubtitlesListener(this))
        subscriptions.addAll(
            errorView.retryClicks
                .map<PlayerAction> { PlayerAction.Rewind }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { action: PlayerAction ->
                        viewState.sendIntent(action)
                    },
                    { throw IllegalStateException("Failed to observe intents for PlayerViewModel") }
                ),
            viewState.stateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { playerViewState: PlayerViewState ->
                        renderViewState(playerViewState)
                    },
                    { throw IllegalStateException("failed to observe View States from PlayerViewModel") }
                )
        )
        // A PIN dialog restored by the system gets its listeners again, because the old ones
        // belonged to the previous view instance.
        pinDialogFragment?.let {
            setupPinDialogListeners(it)
        }
    }

    /**
     * Undoes the attach work. It removes the subtitle listener, clears the published error, closes
     * the dialog, resets the parent-page flag and cancels every subscription and timer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewState.sendIntent(PlayerAction.SetSubtitlesListener(null))
        errorTypeLiveData.value = null
        errorDialog.dismiss()
        showingErrorPageInParent = false
        disposables.clear()
        errorDialogDisposables.clear()
        subscriptions.clear()
        orientationDisposable?.dispose()
    }

    /**
     * Reopens the track dialog if it was open when saved. It then unwraps the superclass state,
     * which was stored under the simple class name.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState = state
        if (state is Bundle) {
            if (state.getBoolean(TRACK_SELECTION_DIALOG_TAG)) {
                showTrackSelectionDialog()
            }
            superState = state.getParcelable<Parcelable>(getSimpleClassName())
        }
        super.onRestoreInstanceState(superState)
    }

    /**
     * Wraps the superclass state in a Bundle, with a flag recording whether the track dialog was
     * open.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().also {
            it.putParcelable(getSimpleClassName(), super.onSaveInstanceState())
            it.putBoolean(TRACK_SELECTION_DIALOG_TAG, trackSelectionDialogFragment != null)
        }
    }

    /**
     * Only a landscape request maps to FULLSCREEN; every other request reports NORMAL.
     */
    private fun updateOmidOrientation(orientationRequest: RequestedOrientation) {
        val playerState = when (orientationRequest) {
            RequestedOrientation.LandscapeOrientation -> PlayerState.FULLSCREEN
            else -> PlayerState.NORMAL
        }
        omKitInteractor.onPlayerStateChanged(playerState)
    }

    /**
     * While isSkipped is false, an ad unit with verification data and a non-blank vendor sets the
     * script and starts the session. Once it is true, only the volume is updated, defaulting to 1.
     */
    private fun updateOmidAdSession(adBreak: PlayingAdBreak?) {
        val isOmKitFinished = omKitInteractor.isSkipped
        if (!isOmKitFinished) {
            val adUnit = adBreak?.playingAd?.adUnit
            if (adUnit != null && adUnit.containsOmidAd()) {
                val adVerification = adUnit.getOmidAdVerification()
                if (adVerification != null) {
                    adVerification.vendor.takeIfNotBlank()?.let { vendorKey ->
                        omKitInteractor.withVerificationScript(
                            VerificationScriptResource(
                                vendorKey,
                                adVerification.resource,
                                adVerification.parameters
                            )
                        )
                        attachOmidSession(adUnit.podDuration)
                    }
                }
            }
        } else {
            omKitInteractor.setVolume(currentViewState?.playerVolume ?: 1f)
        }
    }

    /**
     * Returns the string only when it is non-null and has non-whitespace content, otherwise null.
     */
    private fun String?.takeIfNotBlank() = takeIf { it?.isNotBlank() ?: false }

    /**
     * Registers the surface and every overlay as friendly obstructions, then starts the session
     * with volume and duration. This runs in a coroutine on the main dispatcher.
     */
    private fun attachOmidSession(duration: Float?) {
        GlobalScope.launch(Dispatchers.Main) {
            omKitInteractor.registerAdView(surfaceContainer)
                .addFriendlyObstruction(additionalInfosContainer)
                .addFriendlyObstruction(controlsContainerView)
                .addFriendlyObstruction(subtitleView)
                .addFriendlyObstruction(nextAssetOverlayView)
                .addFriendlyObstruction(preWatchNextOverlayView)
                .addFriendlyObstruction(watchNextOverlayView)
                .addFriendlyObstruction(errorView)
                .addFriendlyObstruction(sportsChannelView)
                .addFriendlyObstruction(playbackStats)
            // The EPG view is added only if it was assigned before this coroutine runs.
            epgView?.let {
                omKitInteractor.addFriendlyObstruction(it)
            }
            omKitInteractor.start()
                .skipAd()
                .setVolume(currentViewState?.playerVolume ?: 1f)
                .withSkipping()
                .setDuration(duration)
        }
    }

    /**
     * Called for content without ads, on render and before back navigation leaves the player.
     */
    private fun endOmidSession() {
        omKitInteractor.finish()
    }

    /**
     * Acts only when isFinished() returns true. Each ad event is then passed to the session
     * through the single call listed for it, and a null or unlisted event does nothing.
     */
    private fun syncOmidAdState(playingAdBreak: PlayingAdBreak?) {
        if (!omKitInteractor.isFinished()) {
            return
        }
        when (playingAdBreak?.videoAdEvent) {
            PlaybackState.Ready -> omKitInteractor.collapse()
            PlaybackState.Buffering -> omKitInteractor.skip()
            PlaybackState.Failed -> omKitInteractor.complete()
            PlaybackState.Playing -> omKitInteractor.pause()
            PlaybackState.Ended -> omKitInteractor.resume()
            PlaybackState.Loading -> omKitInteractor.replay()
            PlaybackState.Idle -> omKitInteractor.expand()
            else -> return
        }
    }

    /**
     * Applies and stores the zoom factor, then swaps the toast. A factor of 4 shows the zoom-in
     * toast and any other value the zoom-out toast.
     */
    private fun setZoomFactor(zoomFactor: Int) {
        surfaceContainer.setResizeMode(zoomFactor)
        playerPreferences.zoomFactor = zoomFactor
        toast.cancel()
        val text = if (zoomFactor == 4) {
            ToastHelper.makeToast(context, R.string.state_zoom_in, R.drawable.ic_zoom_in_28dp)
        } else {
            ToastHelper.makeToast(context, R.string.state_zoom_out, R.drawable.ic_zoom_out_28dp)
        }
        toast = text
        toast.show()
    }

    /**
     * The track-selection tag is also the Bundle key for the saved dialog-open flag.
     */
    companion object {
        private const val FSK_PIN_DIALOG_TAG = "tag_fsk_pin_dialog"
        private const val TRACK_SELECTION_DIALOG_TAG = "TrackSelectionDialogFragment"
    }
}
