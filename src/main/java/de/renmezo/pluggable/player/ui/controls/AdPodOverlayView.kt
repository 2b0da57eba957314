/*
 * Shows an overlay during an ad break and fades it in and out. On attach it builds a visibility
 * counter from touches, one-second ticks, inactive-button clicks and the pause state. It merges
 * that counter with play/pause clicks and a periodic action, and sends the result as intents to
 * the view-state provider. State changes that affect the UI reach renderViewState on the main
 * thread. There, subclasses render the active or default state, the main container fades in on the
 * first render or after a paused fade-out, and it fades out near the end of the last ad in a pod.
 * Detaching clears the subscriptions and resets the fade flags, so the next attach fades in again.
 */
package de.renmezo.pluggable.player.ui.controls

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import app.player2.PlayingAd
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import de.renmezo.pluggable.player.ui.player.playerViewState
import app.ui.util.setGone as gone
import app.ui.util.setVisibleConditional as setVisibleIf
import app.ui.util.show
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.JvmOverloads
import app.core2.openUrlInBrowser
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the child views with the ids looked up below, and implement the two render
 * methods and getInactiveButtonClicks.
 */
abstract class AdPodOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var fadeInAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null

    /**
     * Set when the end-of-pod fade-out starts and cleared when a fade-in is scheduled or the view
     * detaches. While it is set, no second fade-out starts, and a fade-in keeps the current alpha
     * instead of resetting it to 0.
     */
    private var adFadingOut = false

    /**
     * Assigning a non-null container creates its animator and hides the container at once. It
     * stays gone until a fade-in starts.
     */
    var mainContainer: ViewGroup? = null
        set(value) {
            // The previous animator is kept when the container is cleared
            value?.let { containerAnimator = it.animate() }
            field = value
            field?.gone()
        }

    /**
     * Both container fades share this animator, and each one cancels the running animation first,
     * so only the newest target alpha applies.
     */
    private var containerAnimator: ViewPropertyAnimator? = null
    /**
     * Written as a side effect of the heartBeat scan and read by renderViewState. It is true while
     * the last playback state the scan saw was paused.
     */
    private var isPaused = false

    private val showContainerListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}

        // The container is shown when the fade starts, so the alpha ramp from 0 to 1 is visible.
        override fun onAnimationStart(animation: Animator) {
            mainContainer?.show()
        }
    }

    private val hideContainerListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}

        // The container is set to gone only after alpha reaches 0. A cancelled fade-out leaves it
        // visible.
        override fun onAnimationEnd(animation: Animator) {
            mainContainer?.gone()
        }
    }

    private fun scheduleFadeIn() {
        // Posting runs the fade later from the view's message queue, after renderViewState has
        // returned and updated the flags.
        post {
            fadeInContainer()
        }
    }

    private fun fadeInContainer() {
        containerAnimator?.cancel()

        // If a fade-out was running, the fade-in continues from the current alpha, so the
        // container does not jump to transparent first.
        if (!adFadingOut) {
            mainContainer?.alpha = 0f
        }

        containerAnimator?.alpha(1f)
            ?.setDuration(500)
            ?.setListener(showContainerListener)
            ?.setInterpolator(AccelerateInterpolator())
            ?.start()
    }

    private fun fadeOutContainer() {
        containerAnimator?.cancel()

        containerAnimator?.alpha(0f)
            ?.setDuration(1000)
            ?.setListener(hideContainerListener)
            ?.setInterpolator(AccelerateInterpolator())
            ?.start()
    }

    /**
     * Guards showAnimated and hideAnimated, so a repeated call in the same direction does nothing
     * and does not restart the 200 ms animation.
     */
    private var isFadedIn = false
    protected fun showAnimated() {
        if (isFadedIn) return
        isFadedIn = true
        animator.cancel()
        animator.alpha(1f).duration(200).listener(fadeInListener).interpolator(AccelerateInterpolator()).start()
    }

    protected fun hideAnimated() {
        if (!isFadedIn) return
        isFadedIn = false
        animator.cancel()
        animator.alpha(0f).duration(200).listener(fadeOutListener).interpolator(AccelerateInterpolator()).start()
    }

    protected fun isTablet() = this.isTablet

    companion object {
        private const val AD_REMAINING_TIME_FADE_DURATION = 120L
    }

    protected abstract fun renderActiveState(viewState: PlayerViewState)
    protected abstract fun renderDefaultState(viewState: PlayerViewState)

    private val adRemainingTimeView: TextSwitcher? by lazy { findViewById<TextSwitcher>(R.id.ad_remaining_time) }
    private val playPauseButtonView: View by lazy { findViewById<View>(R.id.play_pause_button) }
    private val loadingView: View by lazy { findViewById<View>(R.id.loading_view) }

    private val adPodInformationView: TextView by lazy {
        findViewById<TextView>(R.id.ad_pod_information)
    }

    private val advertiserLinkView: TextView by lazy {
        findViewById<TextView>(R.id.advertiser_link)
    }


    /**
     * Read once from resources when the view is constructed.
     */
    private val isTablet = resources.getBoolean(R.bool.is_tablet)

    private val viewState: PlayerViewStateProvider by playerViewState()

    private val disposables = CompositeDisposable()

    protected val animator = ViewAnimationBatch()

    abstract fun getInactiveButtonClicks(): Observable<Unit>

    private val fadeInListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {
            animator.showViews()
        }
    }

    private val fadeOutListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            animator.hideViews()
        }
    }

    /**
     * True until the first render that has a container; reset on detach.
     */
    private var needsInitialFade = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        adRemainingTimeView?.let { switcher ->
            switcher.setFactory {
                TextView(ContextThemeWrapper(switcher.context, R.style.AppTheme_Footnote_White), null, 0)
            }

            fadeInAnimation = AnimationUtils.loadAnimation(switcher.context, android.R.anim.fade_in).apply {
                duration = AD_REMAINING_TIME_FADE_DURATION
            }

            fadeOutAnimation = AnimationUtils.loadAnimation(switcher.context, android.R.anim.fade_out).apply {
                duration = AD_REMAINING_TIME_FADE_DURATION
            }

            switcher.inAnimation = fadeInAnimation
            switcher.outAnimation = fadeOutAnimation
        }

        // Emits Like right away and then once per second while subscribed.
        val likeIntents = Observable.interval(0, 1, TimeUnit.SECONDS)
            .map<PlayerAction> { PlayerAction.Like }

        isPaused = false

        // Counter of remaining visible seconds: touches toggle, ticks count down, pause keeps it
        val heartBeat = Observable.merge(
            this.touches()
                .filter { it.action == MotionEvent.ACTION_UP }
                .map { 0 },
            Observable.interval(0, 1, TimeUnit.SECONDS).map { 1 },
            getInactiveButtonClicks().map { 2 },
            viewState.stateSubject
                .map { if (it.playbackState.isPaused) 3 else 4 }
                .distinctUntilChanged()
        )
            .scan(1) { last, next ->
                when {
                    // The counter starts at 1, and scan emits that seed first. Events arrive as
                    // codes: 0 is a tap, 1 a tick, 2 a click, 3 paused, 4 playing. For example, a
                    // tap at 0 gives 3, and the following ticks give 2, 1, 0; a tap while the
                    // counter is 2 drops it to 0 at once.
                    next == 0 -> if (last == 0) 3 else 0
                    next == 2 -> 3
                    // Pausing resets the counter to 3 and freezes it, because the tick branch
                    // below checks isPaused.
                    next == 3 -> {
                        isPaused = true
                        3
                    }
                    // Resuming keeps the frozen value, and ticks then count down from there.
                    next == 4 -> {
                        isPaused = false
                        last
                    }
                    // The counter stops at 0 and never goes negative.
                    last > 0 && !isPaused -> last - 1
                    else -> last
                }
            }
            .map<PlayerAction> { if (it > 0) PlayerAction.Buffering else PlayerAction.Error }
            .distinctUntilChanged()

        // Play/pause clicks become PlayerAction.Share.
        val merge = Observable.mergeArray(
            heartBeat,
            playPauseButtonView.clicks().map<PlayerAction> { PlayerAction.Share }.share(),
            likeIntents
        )

        // Intents are delivered on the main thread, whatever thread the interval or touch sources
        // emit on.
        val intentStream = merge.observeOn(AndroidSchedulers.mainThread())

        // The comparator returns true when every listed field is equal, and such states are
        // dropped. A change in any other field does not trigger a render.
        val playerViewStateEventStream = viewState.stateSubject.distinctUntilChanged { oldState, newState ->
            // Filtering out possible changes which does not affect ui
            oldState.playbackConfig == newState.playbackConfig
                    && oldState.isMuted == newState.isMuted
                    && oldState.isFullscreen == newState.isFullscreen
                    && oldState.playingAdBreak == newState.playingAdBreak
                    && oldState.playbackState == newState.playbackState
        }.observeOn(AndroidSchedulers.mainThread())

        // An error in either stream is rethrown wrapped in an IllegalStateException.
        disposables.addAll(
            intentStream.subscribe({
                viewState.sendIntent(it)
            }, {
                throw IllegalStateException("Failed to observe intents, cause: $it")
            }),
            playerViewStateEventStream.subscribe({
                renderViewState(it)
            }, {
                throw IllegalStateException("Error occured during observing player intents, cause: $it")
            })
        )
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adFadingOut = false
        needsInitialFade = true
        fadeInAnimation?.cancel()
        fadeOutAnimation?.cancel()
        // clear, unlike dispose, lets onAttachedToWindow add new subscriptions to the same
        // composite on the next attach.
        disposables.clear()
    }

    fun renderViewState(viewState: PlayerViewState) {
        // Without an ad break, nothing here changes.
        viewState.playingAdBreak?.let { adBreak ->
            loadingView.setVisibleIf(viewState.playbackState.isBuffering)

            if (adBreak.isPlaying()) {
                renderActiveState(viewState)
            } else {
                renderDefaultState(viewState)
            }

            // The fade-in runs on the first render after attach, or when playback is paused after
            // a fade-out began. The flags are cleared only when a container exists, so without one
            // the check repeats on later renders.
            if ((isPaused && adFadingOut) || needsInitialFade) {
                if (containerAnimator != null) {
                    scheduleFadeIn()
                    adFadingOut = false
                    needsInitialFade = false
                }
            }

            if (!adFadingOut) {
                adBreak.playingAd?.let {
                    // A null adUnit compares as not equal to true, so it never triggers the
                    // fade-out.
                    if (it.adUnit?.isLastInPod() == true) {
                        val remaining = it.getRemainingMs(viewState.position)
                        // Only the last ad in the pod starts the fade-out, once the value from
                        // getRemainingMs at the current position is non-null and at most 2.
                        // adFadingOut then blocks repeats until it is reset.
                        if (remaining != null && remaining <= 2) {
                            fadeOutContainer()
                            adFadingOut = true
                        }
                    }
                }
            }
        }
    }

    protected fun updateAdInfo(playingAd: PlayingAd, playHeadPosition: Int) {
        val adUnit = playingAd.adUnit
        // Fills in the position-in-pod text and the advertiser link. Without a clickThroughUrl the
        // link is gone; with one, a click first sends GoToAdvertiser and then opens the URL in a
        // browser.
        adPodInformationView.text = context.getString(R.string.adpod_info, adUnit.positionInPod, adUnit.podSize)
        adUnit.clickThroughUrl?.also { clickThroughUrl ->
            advertiserLinkView.show()
            advertiserLinkView.text = context.getString(R.string.to_advertiser)
            advertiserLinkView.setOnClickListener {
                viewState.sendIntent(
                    PlayerAction.GoToAdvertiser(clickThroughUrl)
                )
                context.openUrlInBrowser(clickThroughUrl)
            }
            // The URL also serves as the link's accessibility description.
            advertiserLinkView.contentDescription = clickThroughUrl
        } ?: run {
            advertiserLinkView.gone()
        }
    }
}
