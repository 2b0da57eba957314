/*
 * Live-player overlay that turns touches, button clicks and a one-second timer into PlayerAction
 * intents for the PlayerViewStateProvider, and renders the states it sends back.
 * onAttachedToWindow builds both streams and must run before any render, because it creates the
 * container animator that showing and hiding use. Each rendered state sets the loading spinner,
 * progress tint, gradient, titles and the mute and fullscreen icons. Showing makes the child views
 * visible and fades the container in, while hiding fades it out and sets the children GONE only
 * when the fade-out ends. Detaching clears every subscription.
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
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import app.core2.DateUtils2
import app.player2.ExtraMetadata
import app.player2.PlaybackState2
import app.ui.GradientFactory
import app.ui.util.setGone
import app.ui.util.show
import de.renmezo.pluggable.core.apollo.getAssetTitle
import de.renmezo.pluggable.core.apollo.getSubTitle
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import de.renmezo.pluggable.player.ui.player.playerViewState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import orientation.OrientationController

class LiveControlsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): BaseControlsView(context, attrs, defStyleAttr) {
    /**
     * Read inside the fullscreen click mapping, so it must be assigned before that button is
     * clicked or the lateinit access throws.
     */
    lateinit var orientation: OrientationController
    /**
     * The lazy lookups run on first use, after the init block has inflated the layout into this
     * view.
     */
    private val liveAssetSubTitle by lazy { findViewById<TextView>(R.id.live_asset_sub_title) }
    private val liveAssetTitle by lazy { findViewById<TextView>(R.id.live_asset_title) }
    private val liveRemainingTime by lazy { findViewById<TextView>(R.id.live_remaining_time) }
    private val container: View by lazy { findViewById<View>(R.id.container) }
    private val liveControlsBackgroundContainer : View by lazy { findViewById<View>(R.id.livecontrols_background_container) }
    private val liveControlsVibrantBottomGradient: View by lazy { findViewById<View>(R.id.livecontrols_vibrant_bottom_gradient) }
    private val playButton: View by lazy { findViewById<View>(R.id.play_button) }
    private val fullscreenButton: ImageButton by lazy { findViewById<ImageButton>(R.id.fullscreen_button) }
    private val languageButton: View by lazy { findViewById<View>(R.id.language_button) }
    private val muteButton: ImageButton by lazy { findViewById<ImageButton>(R.id.mute_button) }
    private val playTimePosition: ProgressBar by lazy { findViewById<ProgressBar>(R.id.play_time_position) }
    private val loadingView: View by lazy { findViewById<View>(R.id.loading_view) }

    init {
        View.inflate(context, R.layout.psdpp_view_live_embedded_controls, this)
    }

    /**
     * Guards showControls and hideControls, so repeated states with the same visibility do not
     * restart the fade.
     */
    private var controlsShown = false
    /**
     * Assigned in onAttachedToWindow from the container's animate(); a show or hide before attach
     * would hit an uninitialized lateinit.
     */
    private lateinit var animator: ViewPropertyAnimator
    private val viewState: PlayerViewStateProvider by playerViewState()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Read once at construction; it gates the remaining-time label in both showing and hiding.
     */
    private val isTablet = resources.getBoolean(R.bool.is_tablet)
    private var liveEndTime: Long? = null

    private val fadeInListener: Animator.AnimatorListener = NoOpAnimatorListener()

    /**
     * Runs only when a fade-out finishes, so the children stay visible while alpha goes from 1 to
     * 0, and only then become GONE together with the titles.
     */
    private val fadeOutListener: Animator.AnimatorListener  = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            hideAllControls()
            setLiveTitlesVisible(false)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * Runs once per hidden-to-shown switch. Children are made visible first, then the container
     * fades to alpha 1 over 200 ms. The play button appears only while paused, the language button
     * only with alternative tracks, and on tablets the remaining time shows only for live configs.
     */
    private fun showControls(viewState: PlayerViewState) {
        if (controlsShown) return
        controlsShown = true
        setLiveTitlesVisible(true)
        playTimePosition.show()
        liveControlsBackgroundContainer.show()
        muteButton.show()
        fullscreenButton.show()
        if(isTablet) {
            updateLiveTime(viewState.extraMetadata)
            liveRemainingTime.visibility = if (viewState.playbackConfig?.vasId?.isLive == true) VISIBLE else GONE
        }
        if (viewState.playbackState == PlaybackState2.Paused) {
            playButton.show()
        } else {
            playButton.setGone()
        }
        if (viewState.hasAlternativeTracks) {
            languageButton.show()
        } else {
            languageButton.setGone()
        }
        animator.cancel()
        animator.alpha(1f)
                .setDuration(200L)
                .setListener(fadeInListener)
                .setInterpolator(AccelerateInterpolator())
                .start()
    }

    /**
     * Only starts the 200 ms fade-out; the views are set GONE later, by fadeOutListener.
     */
    private fun hideControls() {
        if (!controlsShown) return
        controlsShown = false
        animator.cancel()
        animator.alpha(0f)
                .setDuration(200L)
                .setListener(fadeOutListener)
                .setInterpolator(AccelerateInterpolator())
                .start()
    }

    /**
     * Does not touch the titles; setLiveTitlesVisible handles those separately.
     */
    private fun hideAllControls() {
        playTimePosition.setGone()
        liveControlsBackgroundContainer.setGone()
        playButton.setGone()
        muteButton.setGone()
        languageButton.setGone()
        fullscreenButton.setGone()
        if (isTablet) {
            liveRemainingTime?.let { it.setGone() }
        }
    }

    private fun setLiveTitlesVisible(isVisible: Boolean) {
        liveAssetTitle?.visibility = if (isVisible) VISIBLE else GONE
        liveAssetSubTitle?.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Both buffering and starting count as loading. Without extraMetadata, the progress, gradient
     * and titles keep their last rendered values.
     */
    fun render(viewState: PlayerViewState) = with(viewState) {
        val isBuffering = viewState.playbackState.isBuffering || viewState.playbackState.isStarting
        loadingView.visibility = if (isBuffering) VISIBLE else GONE

        extraMetadata?.let {
            updateProgress(it)
            updateVibrantGradient(it)
            updateTitles(it)
        }
        updateControlsVisibility(viewState)
        muteButton.setImageDrawable(AppCompatResources.getDrawable(muteButton.context, if(isMuted) R.drawable.ic_volume_mute_28dp else R.drawable.ic_volume_unmute_28dp))
        muteButton.contentDescription = if(isMuted) "muted" else "un_muted"
        fullscreenButton.setImageDrawable(AppCompatResources.getDrawable(context, if(isFullscreen) R.drawable.ic_fullscreen_exit_28dp else R.drawable.ic_fullsize_28dp))
    }

    /**
     * Example: an end time 90,000 ms ahead gives 90 s, shown as "01:30". An end time already
     * passed is clamped to 0, shown as "00:00". The text changes only when showControls runs, not
     * on every tick.
     */
    private fun updateLiveTime(extraMetadata: ExtraMetadata?) {
        liveEndTime = extraMetadata?.epgEvent?.endTime
        liveEndTime?.let {
            var durationLeft = it - DateUtils2.now().time
            durationLeft = if (durationLeft > 0) TimeUnit.MILLISECONDS.toSeconds(durationLeft) else 0
            liveRemainingTime?.text = DateUtils.formatElapsedTime(durationLeft)
        }
    }

    private fun updateControlsVisibility(viewState: PlayerViewState) {
        if(viewState.isControlsViewVisible) {
            showControls(viewState)
        } else {
            hideControls()
        }
    }

    /**
     * muteClicks is shared because a view holds a single click listener, so two separate
     * subscriptions would replace each other. The mute clicks feed both the mute intent and the
     * visibility countdown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val muteClicks = muteButton.clicks().share()
        animator = container.animate()
        hideAllControls()
        controlsShown = false
        // A touch starts a three-tick countdown or ends a running one, a mute click restarts it
        // and every second counts it down.
        val controlsVisibility = Observable.merge(
                touches().filter { it.action == MotionEvent.ACTION_UP }.map { 0 },
                muteClicks.map { 2 },
                Observable.interval(1, TimeUnit.SECONDS).map { 1 }
        ).scan(0) { value, event ->
            when (event) {
                // The count starts at 0. A touch-up sets it to 3, and three ticks then take it
                // down through 2, 1 and 0. A second touch while it is positive drops it straight
                // to 0, a mute click resets it to 3, and ticks never take it below 0.
                0 -> if (value == 0) 3 else 0
                2 -> 3
                else -> if (value > 0) value - 1 else value
            }
        }.map {
            when {
                // Any positive count maps to Reload and 0 maps to Load. The scan emits its seed
                // first, so Load is sent on subscribe, and distinctUntilChanged forwards only the
                // switches.
                it > 0 -> PlayerAction.Reload
                else -> PlayerAction.Load
            }
        }.distinctUntilChanged()
        // All intents reach sendIntent on the main thread. In the error callback, error() throws
        // an IllegalStateException.
        val intents = Observable.mergeArray<PlayerAction>(
                muteClicks.map { PlayerAction.ToggleMute },
                playButton.clicks().map { PlayerAction.Play },
                languageButton.clicks().map { PlayerAction.Play },
                fullscreenButton.clicks().map { PlayerAction.ToggleFullscreen(orientation) },
                controlsVisibility
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.sendIntent(it)
                }) { error("Failed to observe intents, cause: $it")}
        // A state is rendered only when at least one of these seven fields differs from the last
        // one. A change in any other field alone, such as hasAlternativeTracks, is dropped.
        disposables.addAll(
                intents,
                viewState.stateSubject
                        .distinctUntilChanged { stateLeft, stateRight ->
                            stateLeft.playbackConfig == stateRight.playbackConfig &&
                                    stateLeft.isMuted == stateRight.isMuted &&
                                    stateLeft.isFullscreen == stateRight.isFullscreen &&
                                    stateLeft.isControlsViewVisible == stateRight.isControlsViewVisible &&
                                    stateLeft.extraMetadata == stateRight.extraMetadata &&
                                    stateLeft.contentPosition == stateRight.contentPosition &&
                                    stateLeft.playbackState == stateRight.playbackState
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ render(it) }) {
                            error("Failed to observe PlayerViewModel states, cause: $it")
                        }
        )
    }

    /**
     * clear() disposes the subscriptions but keeps the composite usable, so a later attach can add
     * new ones.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * The EPG sub-title goes into the title view and the asset title into the sub-title view. When
     * the asset title is null or empty, the sub-title view is set to "". Nothing changes when
     * there is no epgEvent.
     */
    private fun updateTitles(extraMetadata: ExtraMetadata) {
        extraMetadata.epgEvent?.let { epgEvent ->
            val (subTitle, assetTitle) = if (epgEvent.getAssetTitle().isNullOrEmpty()) {
                Pair(epgEvent.getSubTitle(), null)
            } else {
                Pair(epgEvent.getSubTitle(), epgEvent.getAssetTitle())
            }
            liveAssetTitle.text = subTitle ?: ""
            liveAssetSubTitle.text = assetTitle ?: ""
        }
    }

    private fun updateVibrantGradient(extraMetaData: ExtraMetadata) {
        liveControlsVibrantBottomGradient.background = GradientFactory.createGradient(extraMetaData.vibrantColor.value)
    }

    /**
     * Assumes a LayerDrawable with at least two layers and tints layer 1 with the vibrant color
     * via SRC_IN. Progress falls back to 0 when there is no epgEvent.
     */
    private fun updateProgress(extraMetadata: ExtraMetadata) {
        val background = playTimePosition.progressDrawable as LayerDrawable
        val progressDrawable = background.getDrawable(1)
        progressDrawable.setColorFilter(extraMetadata.vibrantColor.value, PorterDuff.Mode.SRC_IN)
        playTimePosition.progress = extraMetadata.epgEvent?.progressPercent() ?: 0
    }

    /**
     * Set as the fade-in listener so the fade-out listener set earlier no longer fires once a
     * fade-in has started.
     */
    class NoOpAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }
}
