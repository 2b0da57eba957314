/*
 * Shows an overlay near the end of playback that counts down to the next recommended video and
 * lets the user cancel, close, or start it early. While the view is attached, it subscribes to its
 * button clicks, the player state stream and the count-down ticker. Clicks are turned into
 * PlayerAction intents and sent to the shared PlayerViewStateProvider on the main thread. Player
 * state updates start the count-down only while the overlay is visible and the state says it has
 * not been shown yet. Detaching clears all subscriptions and cancels the count-down.
 */
package de.renmezo.pluggable.player.ui.watchnext

import app.analytics.events2.CTAButtonClickEvent as CtaClickEvent
import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import com.jakewharton.rxbinding3.view.clicks
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.shared.R as SharedR
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import de.renmezo.pluggable.player.ui.player.playerViewState
import app.model2.hasClosingCreditsOffset
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.tracking10.LegacyTracker
import app.ui.util.getActivity
import app.ui.util.show
import app.ui.util.visible
import app.teaser2.VideoKind

class PreWatchNextRecommendationOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WatchNextOverlayView2(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before the cancel-or-credits button is clicked, because trackCountDownClick
     * reads it and an unassigned lateinit throws.
     */
    lateinit var tracker: LegacyTracker

    private val viewState: PlayerViewStateProvider by playerViewState()
    private val actionCancelOrWatchCredits by lazy { findViewById<Button>(R.id.action_cancel_or_watch_credits) }
    private val actionClose by lazy { findViewById<View>(R.id.action_close) }
    private val actionWatchNextRecommendation by lazy { findViewById<Button>(R.id.action_watch_next_recommendation) }
    private val watchNextCountDownContainer by lazy { findViewById<WatchNextRecommendationCountDownContainerView>(R.id.watch_next_count_down_container) }
    /**
     * Unlike the lazy fields above, this looks the view up again on every access.
     */
    private val watchNextRecommendationCountDown: WatchNextRecommendationCountDownView
        get() = findViewById(SharedR.id.watch_next_count_down)
    private val disposables = CompositeDisposable()
    /**
     * One animator is shared by fade-in and fade-out, so animateOverlayVisibility cancels it
     * before starting a new animation with a different listener.
     */
    private val animator: ViewPropertyAnimator = animate()
    private val showAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            // unused
        }

        override fun onAnimationEnd(animation: Animator) {
            // unused
        }

        override fun onAnimationCancel(animation: Animator) {
            // unused
        }

        override fun onAnimationStart(animation: Animator) {
            // Makes the view visible at the start of the fade-in, so alpha rises on a shown view.
            visible = true
        }
    }
    private val hideAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            // unused
        }

        override fun onAnimationEnd(animation: Animator) {
            // Hides the view only once the fade-out has finished, so `visible` stays true during
            // the whole fade.
            visible = false
        }

        override fun onAnimationCancel(animation: Animator) {
            // unused
        }

        override fun onAnimationStart(animation: Animator) {
            // unused
        }
    }

    /**
     * Starts hidden at alpha 0 so the first show fades in from nothing; clickability lets taps on
     * the background reach the clicks() stream in onAttachedToWindow.
     */
    init {
        View.inflate(context, R.layout.psdpp_pre_watchnext_reco_overlay, this)
        visible = false
        alpha = 0f
        isClickable = true
    }

    /**
     * Returns the title of the current asset.
     *
     * @return Name of the Series if the asset type is a [VideoKind.EPISODE], otherwise Name of the asset/movie.
     */
    private fun assetTitle(viewState: PlayerViewState): String? {
        // Yields null when extraMetadata or assetContentType is missing, and updateCountDown then
        // skips the count-down entirely.
        return viewState.extraMetadata?.let { metadata ->
            metadata.assetContentType?.let {
                when (it) {
                    VideoKind.EPISODE -> metadata.seriesTitle
                    else ->
                        viewState.video?.title
                }
            }
        }
    }

    /**
     * Sends Dislike right away and returns Reload, which the intent stream sends afterwards, so
     * each cancel sends Dislike then Reload.
     */
    private fun cancelCountDown(): PlayerAction.Reload {
        val action = PlayerAction.Reload
        viewState.sendIntent(PlayerAction.Dislike)
        watchNextRecommendationCountDown.cancel(true)
        animateOverlayVisibility(false)
        return action
    }

    private fun playNextRecommendation(): PlayerAction.PlayNextRecommendation {
        // The recommendation label is taken from the button's current text, or null if it has
        // none.
        val action = PlayerAction.PlayNextRecommendation(actionWatchNextRecommendation.text?.toString())
        watchNextRecommendationCountDown.cancel(true)
        animateOverlayVisibility(false)
        return action
    }

    // Remaining playback time in milliseconds, capped at 5 s with credits info and at 20 s without
    private fun countDownDuration(viewState: PlayerViewState, isCreditsInfoAvailable: Boolean): Long {
        // Example: duration 600 and position 590 give 10000; with credits info this is capped to
        // 5000, without it stays 10000 because it is below 20000. A position past the duration
        // passes a negative value through unchanged.
        val duration = (viewState.duration - viewState.position) * 1000L
        return if (isCreditsInfoAvailable && duration >= 5000L) {
            5000L
        } else if (!isCreditsInfoAvailable && duration >= 20000L) {
            20000L
        } else {
            duration
        }
    }

    private fun trackCountDownClick() {
        tracker.track(
            CtaClickEvent(
                elementName = actionCancelOrWatchCredits.text.toString(),
                screenName = "postroll countdown"
            )
        )
    }

    /**
     * Acts only when the requested state differs from `visible`; a repeated request leaves any
     * running animation alone. Each fade lasts 600 ms.
     */
    fun animateOverlayVisibility(newVisibility: Boolean) {
        when {
            !visible && newVisibility -> {
                animator.cancel()
                animator.alpha(1f).setDuration(600L).setListener(showAnimationListener).setInterpolator(AccelerateInterpolator()).start()
            }
            visible && !newVisibility -> {
                animator.cancel()
                animator.alpha(0f).setDuration(600L).setListener(hideAnimationListener).setInterpolator(AccelerateInterpolator()).start()
            }
        }
    }

    fun updateCountDown(viewState: PlayerViewState) {
        if (visible && !viewState.wasPreWatchNextRecommendationOverlayShown) {
            // Counts as having no credits info when the video or its markers are null.
            val isCreditsInfoAvailable = viewState.video?.markers?.hasClosingCreditsOffset() ?: false
            assetTitle(viewState)?.let {
                watchNextCountDownContainer.setCurrentAssetTitle(it)
                watchNextCountDownContainer.show()
                watchNextRecommendationCountDown.start(countDownDuration(viewState, isCreditsInfoAvailable))
                watchNextCountDownContainer.contentDescription = it
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Order per click: Dislike is sent, back is pressed on the hosting activity, then Reload
        // is emitted.
        val closeIntent = actionClose.clicks().map {
            val e = cancelCountDown()
            getActivity()?.onBackPressed()
            e
        }
        // Tracking runs in doOnNext, before the count-down is cancelled.
        val stopCountDownIntent = actionCancelOrWatchCredits.clicks().doOnNext { trackCountDownClick() }.map { cancelCountDown() }
        val backgroundCancelIntent = clicks().map { cancelCountDown() }
        val playNextRecoIntent = actionWatchNextRecommendation.clicks().map { playNextRecommendation() }

        val intents =
            Observable.mergeArray(
                closeIntent,
                backgroundCancelIntent,
                stopCountDownIntent,
                playNextRecoIntent
            )

        // Stream errors are rethrown as IllegalStateException instead of being ignored.
        val intentDisposable = intents.observeOn(AndroidSchedulers.mainThread()).subscribe({ viewState.sendIntent(it) }, { throw IllegalStateException("Failed to observe intents, cause: $it") })

        // Changes are compared by position only, so state updates that keep the same position
        // never reach updateCountDown.
        val viewStateSubscription = viewState.stateSubject.distinctUntilChanged { previous, next ->
            val same = previous.position == next.position
            same
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateCountDown(it) },
                { throw IllegalStateException("Error occurred during observing player intents, cause: $it") }
            )

        val watchNextRecommendationTickerDisposable = watchNextRecommendationCountDown.tickerOutputSubject
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the Long.MIN_VALUE tick triggers Retry and hides the overlay; all other
                // ticks are ignored here.
                if (it != null && it == Long.MIN_VALUE) {
                    viewState.sendIntent(PlayerAction.Retry)
                    animateOverlayVisibility(false)
                }
            }, {
                // On a ticker error the count-down is cancelled and the overlay stays as it is.
                watchNextRecommendationCountDown.cancel(true)
            })
        disposables.addAll(intentDisposable, viewStateSubscription, watchNextRecommendationTickerDisposable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() keeps the CompositeDisposable usable, so a later onAttachedToWindow can add new
        // subscriptions to it.
        disposables.clear()
        watchNextRecommendationCountDown.cancel(true)
    }
}
