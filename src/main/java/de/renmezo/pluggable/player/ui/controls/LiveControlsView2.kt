/*
 * Runs a live-playback controls overlay. While attached to a window, it turns clicks, touches and
 * a one-second tick into PlayerAction intents for a view-state provider, and renders each distinct
 * PlayerViewState it gets back. A scan over the merged events keeps a countdown, and each value it
 * emits picks Reload or Load. render fades the container in or out, then updates buttons, titles,
 * progress, gradient and remaining time. Subscriptions are made on attach and cleared on detach,
 * and orientation must be assigned before a fullscreen click or a tablet render reads it.
 */
package de.renmezo.pluggable.player.ui.controls

import android.animation.Animator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import app.core2.now
import de.renmezo.pluggable.core.apollo.getAssetTitle
import de.renmezo.pluggable.core.apollo.getSubTitle
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import de.renmezo.pluggable.player.ui.player.playerViewState
import io.reactivex.disposables.CompositeDisposable
import drawables.DrawableLoader
import app.ui.GradientFactory
import io.reactivex.Observable
import orientation.OrientationController
import orientation.ScreenOrientation
import app.player2.ExtraMetadata
import app.player2.PlaybackState2
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setVisibleConditional as setVisibleIf
import app.ui.util.show
import java.util.concurrent.TimeUnit

class LiveControlsView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseControlsView(context, attrs, defStyleAttr) {

    /**
     * Lazy lookups resolve against the layout inflated in init, so first access must come after
     * construction.
     */
    private val container by lazy { findViewById<ViewGroup>(R.id.container) }
    private val languageButton by lazy { findViewById<View>(R.id.language_button) }
    private val liveAssetSubTitle by lazy { findViewById<TextView>(R.id.live_asset_sub_title) }
    private val liveAssetTitle by lazy { findViewById<TextView>(R.id.live_asset_title) }
    private val liveRemainingTime by lazy { findViewById<TextView>(R.id.live_remaining_time) }
    private val liveControlsGradient by lazy { findViewById<View>(R.id.livecontrols_vibrant_bottom_gradient) }
    private val loadingView by lazy { findViewById<View>(R.id.loading_view) }
    private val muteButton by lazy { findViewById<ImageButton>(R.id.mute_button) }
    private val playButton by lazy { findViewById<View>(R.id.play_button) }
    private val channelsButton by lazy { findViewById<View>(R.id.channels_button) }
    private val fullscreenButton by lazy { findViewById<ImageButton>(R.id.fullscreen_button) }
    private val mediaRouteButton by lazy { findViewById<View>(R.id.media_route_button) }
    private val playTimePosition by lazy { findViewById<ProgressBar>(R.id.play_time_position) }

    /**
     * Read when a fullscreen click is mapped and in render on tablets, so reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var orientation: OrientationController

    private val viewState: PlayerViewStateProvider by playerViewState()

    private val disposables = CompositeDisposable()

    /**
     * Holds the end time of the EPG event seen in the last visible render, or null when the
     * metadata has none.
     */
    private var liveEndTime: Long? = null

    /**
     * Records the target of the last fade rather than the current alpha, so repeated renders in
     * the same state do not restart a running fade.
     */
    private var controlsVisible = false
    /**
     * Null until the first attach, in which case showControls and hideControls change visibility
     * at once instead of animating.
     */
    private var containerAnimator: ViewPropertyAnimator? = null

    private val isTablet = resources.getBoolean(R.bool.is_tablet)

    init {
        View.inflate(context, R.layout.psdpp_view_live_controls, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each attach starts with the container invisible and the play button gone, whatever state
        // the view was left in.
        containerAnimator = container.animate()
        resetControlsVisibility()

        // Each subscription to clicks() installs the view's click listener, so share() lets the
        // countdown and the action stream use one listener instead of the later subscriber taking
        // it over.
        val muteClicks = muteButton.clicks()
            .share()

        val languageClicks = languageButton.clicks()
            .share()

        // On phones the empty stream completes at once and adds nothing to either merge.
        val channelClicks = if (isTablet) {
            channelsButton.clicks()
                .share()
        } else {
            Observable.empty<Unit>()
        }

        // The 80 ms debounce passes only the last action of a burst of events, which for a
        // finished gesture is usually ACTION_UP.
        val viewTouches = this.touches()
            .map { it.action }
            .debounce(touchEventsDebounceMs, TimeUnit.MILLISECONDS)
            .share()

        // Each pair is (restart, next); a finished touch toggles the countdown between full and
        // zero in the scan below.
        val autoHideControls = viewTouches
            .filter { it == MotionEvent.ACTION_UP }
            .map { true to false }

        // Emits only when the state's visibility flag changes to false; the scan turns (false,
        // true) into 0.
        val controlsHidden = viewState.stateSubject
            .map { it.isControlsViewVisible }
            .distinctUntilChanged()
            .filter { !it }
            .map { false to true }

        // Worked example: a touch-up at 0 gives 3, ticks give 2, 1, 0, and a touch-up while at 3
        // gives 0; mute or language clicks always give 3, and channel clicks or hidden controls
        // give 0. scan also emits its seed 0 first.
        val nextTimeout = Observable.mergeArray(
            autoHideControls,
            controlsHidden,
            muteClicks.map { true to true }, // restarts the visibility countdown
            languageClicks.map { true to true },
            channelClicks.map { false to true },
            Observable.interval(1, TimeUnit.SECONDS)
                .map { false to false } // counts the visibility down once per second
        )
            .scan(0) { acc, (pause, next) ->
                when {
                    // A finished touch starts the countdown only from zero, and a click always
                    // restarts it.
                    pause -> if (acc == 0 || next) defaultControlsVisibility else 0
                    // A tick lowers a running countdown by one and keeps zero at zero.
                    !next && acc > 0 -> acc - 1
                    else -> 0
                }
            }

        // Every emission, including the seed and each tick at zero, becomes an intent, so Load is
        // sent once a second while the countdown stays at zero.
        val resetPlayerActions = nextTimeout.map {
            if (it > 0) PlayerAction.Reload else PlayerAction.Load
        }

        val fullscreenAction = fullscreenButton.clicks()
            .map { PlayerAction.ToggleFullscreen(orientation) }

        val playAction = playButton.clicks()
            .map { PlayerAction.Play }

        val muteAction = muteClicks
            .map { PlayerAction.ToggleMute }

        // Language clicks send the same Play intent as the play button.
        val languageAction = languageClicks
            .map { PlayerAction.Play }

        val channelAction = channelClicks
            .map { PlayerAction.Next }

        // tablets only
        val touchAction = if (isTablet) viewTouches.map { PlayerAction.Pause }
        else Observable.never<PlayerAction>()

        // On phones touchAction is Observable.never, so only button clicks and the countdown
        // produce intents.
        val actions = Observable.mergeArray(
            fullscreenAction,
            playAction,
            muteAction,
            languageAction,
            channelAction,
            touchAction,
            resetPlayerActions
        )
        // Intents are sent on the main thread, and any upstream error is rethrown from the error
        // callback as an IllegalStateException.
        val actionsDisposable = actions
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.sendIntent(it) },
                { throw IllegalStateException("Failed to observe intents, cause: $it") }
            )

        // Only the fields listed here are compared. A change in any other field does not
        // trigger render.
        val states = viewState.stateSubject
            .distinctUntilChanged { a, b ->
                a.playbackConfig == b.playbackConfig &&
                    a.isMuted == b.isMuted &&
                    a.isControlsViewVisible == b.isControlsViewVisible &&
                    a.extraMetadata == b.extraMetadata &&
                    a.contentPosition == b.contentPosition &&
                    a.isFullscreen == b.isFullscreen &&
                    a.playbackState == b.playbackState &&
                    a.hasAlternativeTracks == b.hasAlternativeTracks
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::render,
                { throw IllegalStateException("Failed to observe PlayerViewModel states, cause: $it") }
            )

        // clear() in onDetachedFromWindow disposes these but leaves the composite usable, so the
        // next attach can add new subscriptions.
        disposables.addAll(actionsDisposable, states)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * Touches views, so it must run on the main thread; the loading indicator is updated whether
     * or not the controls are visible.
     */
    fun render(viewState: PlayerViewState) {
        val playbackState = viewState.playbackState
        loadingView.setVisibleIf(playbackState.isLoading || playbackState.isBuffering)

        if (viewState.isControlsViewVisible) {
            showControls()
            updateRemainingTime(viewState.extraMetadata)
            if (viewState.playbackState == PlaybackState2.Ended) {
                playButton.show()
            } else {
                playButton.setGone()
            }

            if (viewState.hasAlternativeTracks) {
                languageButton.show()
            } else {
                languageButton.setGone()
            }

            // Always receives true here, because this branch runs only when the flag is set.
            setLiveTitlesVisible(viewState.isControlsViewVisible)
            // Without metadata, the progress, gradient and titles keep the values from an earlier
            // render.
            viewState.extraMetadata?.let { metadata ->
                updateProgress(metadata)
                updateGradient(metadata)
                updateTitles(metadata)
            }

            requireNotNull(muteButton).setImageDrawable(DrawableLoader.load(context, if (viewState.isMuted) R.drawable.ic_volume_mute_28dp else R.drawable.ic_volume_unmute_28dp))
            muteButton.contentDescription = if (viewState.isMuted) "muted" else "un_muted"

            requireNotNull(fullscreenButton).setImageDrawable(DrawableLoader.load(context, if (viewState.isFullscreen) R.drawable.ic_fullscreen_exit_28dp else R.drawable.ic_fullsize_28dp))

            // The channels button's visibility is set only on a tablet in landscape; in portrait
            // it keeps its last state.
            if (isTablet && orientation.getValue() == ScreenOrientation.LANDSCAPE) {
                requireNotNull(channelsButton).setVisibleIf(isTablet && viewState.isControlsViewVisible)
            }

            // Shown only when vasId.isLive is true; a null config or id hides the label.
            liveRemainingTime.setVisibleIf(viewState.playbackConfig?.vasId?.isLive == true)
            mediaRouteButton.setVisibleIf(viewState.isFullscreen)
        } else {
            hideControls()
        }
    }

    /**
     * Cancels any running fade, then fades to alpha 0 over 200 ms; hideListener hides the
     * container and play button when the fade ends.
     */
    private fun hideControls() {
        if (!controlsVisible) {
            return
        }

        controlsVisible = false
        containerAnimator?.let {
            it.cancel()
            it.alpha(0f)
                .setDuration(containerAnimationDuration)
                .setListener(hideListener)
                .setInterpolator(AccelerateInterpolator())
                .start()
        } ?: run {
            resetControlsVisibility()
        }
    }

    /**
     * Fades from the alpha left by the last hide; showListener makes the invisible container
     * visible as the fade starts.
     */
    private fun showControls() {
        if (controlsVisible) {
            return
        }

        controlsVisible = true
        containerAnimator?.let {
            it.cancel()
            it.alpha(1f)
                .setDuration(containerAnimationDuration)
                .setListener(showListener)
                .setInterpolator(AccelerateInterpolator())
                .start()
        } ?: run {
            container.show()
        }
    }

    /**
     * Invisible rather than gone, so the container keeps its place in the layout while hidden.
     */
    private fun resetControlsVisibility() {
        container.setInvisible()
        playButton.setGone()
    }

    private val showListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = container.show()
    }
    private val hideListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) {
            container.setInvisible()
            playButton.setGone()
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = Unit
    }

    private fun setLiveTitlesVisible(isVisible: Boolean) {
        liveAssetTitle?.visibility = if (isVisible) View.VISIBLE else View.GONE
        liveAssetSubTitle?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilt from the vibrant colour on every render that has metadata.
     */
    private fun updateGradient(metadata: ExtraMetadata) {
        liveControlsGradient.background =
            GradientFactory.createGradient(metadata.vibrantColor.value)
    }

    private fun updateProgress(metadata: ExtraMetadata) {
        // Assumes the progress drawable is a LayerDrawable with at least two layers; layer 1 is
        // tinted with SRC_IN, and the bar reads 0 without an EPG event.
        val layerDrawable = playTimePosition.progressDrawable as LayerDrawable
        val progressDrawable = layerDrawable.getDrawable(1)
        progressDrawable.setColorFilter(metadata.vibrantColor.value, PorterDuff.Mode.SRC_IN)
        playTimePosition.progress = metadata.epgEvent?.progressPercent() ?: 0
    }

    /**
     * Example: an end time 90,500 ms ahead gives 90 s and "01:30"; a past end time shows "00:00".
     * Without an end time the text is left unchanged and liveEndTime becomes null.
     */
    private fun updateRemainingTime(metadata: ExtraMetadata?) {
        liveEndTime = metadata?.epgEvent?.endTime?.let { endTime ->
            val remainingTime = endTime - now().time
            var elapsedSeconds = 0L
            if (remainingTime > 0) {
                elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime)
            }
            liveRemainingTime.text = DateUtils.formatElapsedTime(elapsedSeconds)
            endTime
        }
    }

    /**
     * The title view receives getSubTitle(), and the sub-title view receives getAssetTitle(),
     * which becomes empty when the asset title is null or empty.
     */
    private fun updateTitles(metadata: ExtraMetadata) {
        metadata.epgEvent?.let { epgAsset ->
            val (subtitle, title) = if (!epgAsset.getAssetTitle().isNullOrEmpty()) {
                epgAsset.getSubTitle() to epgAsset.getAssetTitle()
            } else {
                epgAsset.getSubTitle() to null
            }
            liveAssetTitle.text = subtitle ?: ""
            liveAssetSubTitle.text = title ?: ""
        }
    }

    companion object {
        private const val containerAnimationDuration = 200L
        private const val touchEventsDebounceMs = 80L
        /**
         * Value the scan restarts the countdown to; the one-second interval needs three ticks to
         * bring it back to zero.
         */
        private const val defaultControlsVisibility = 3 // * 1 sec
    }
}
