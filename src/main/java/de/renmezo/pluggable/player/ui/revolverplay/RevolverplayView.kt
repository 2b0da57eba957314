/*
 * Shows an end-of-playback screen with a background image, a next-video card with countdown, a
 * suggested video, and replay and cancel controls. Its dependencies are resolved from
 * DependencyInjection at construction. While the view is attached, it observes the view model's
 * view-state LiveData and redraws through bindViewState. Clicks are merged into one stream of
 * intents for viewModel.onIntent, and that stream is rebuilt whenever layout sees a new
 * orientation. The last state bound is kept so the view can be redrawn after that rebuild.
 */
package de.renmezo.pluggable.player.ui.revolverplay

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.RequestManager
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.CircularCountdownImageView
import injection.ClassQualifier
import injection.DependencyInjection
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import media.DeviceType
import media.ImageFormat
import media.ImageUrls
import media.Video
import presentation.RevolverplayViewModel
import presentation.SettingsViewModel
import util.ViewUtils
import viewevents.clicks

class RevolverplayView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val viewModel: RevolverplayViewModel
    private val lifecycleOwner: LifecycleOwner
    private val glideRequestManager: RequestManager
    private val deviceType: DeviceType

    private var windowSubscription: Disposable? = null
    private var layoutSubscription: Disposable? = null
    /**
     * Starts at -1, which matches no Configuration orientation value, so the first counted layout
     * always subscribes to clicks.
     */
    private var lastOrientation = -1
    /**
     * Holds the last state passed to bindViewState, so onLayout can redraw with it after an
     * orientation change.
     */
    private var viewState: SettingsViewModel? = null
    /**
     * Kept as a field so the same observer instance can be removed in onDetachedFromWindow.
     */
    private val viewStateObserver = Observer<SettingsViewModel> { forwardViewState(it) }

    /**
     * These lookups run on first access and must only happen after the inflate call in init has
     * added the children. Before that, findViewById finds nothing and the non-null property cannot
     * be set.
     */
    private val background: ImageView by lazy { findViewById<ImageView>(R.id.revolverplay_background) }
    private val nextVideoImage: ImageView by lazy { findViewById<ImageView>(R.id.revolverplay_next_video_image) }
    private val nextVideoInfo: TextView by lazy { findViewById<TextView>(R.id.revolverplay_next_video_info) }
    private val nextVideoTitle: TextView by lazy { findViewById<TextView>(R.id.revolverplay_next_video_title) }
    private val nextVideoCountdown: TextView by lazy { findViewById<TextView>(R.id.revolverplay_next_video_countdown) }
    private val nextVideoCountdownImage: CircularCountdownImageView by lazy { findViewById<CircularCountdownImageView>(R.id.revolverplay_next_video_countdown_image) }
    private val nextVideoCancel: View by lazy { findViewById<View>(R.id.revolverplay_next_video_cancel) }
    /**
     * Views shown and hidden together as one group; nextVideoCancel is left out because its
     * visibility follows the countdown state instead.
     */
    private val nextVideoViews: Set<View>

    private val suggestedVideoImage: ImageView by lazy { findViewById<ImageView>(R.id.revolverplay_suggested_video_image) }
    private val suggestedVideoTitle: TextView by lazy { findViewById<TextView>(R.id.revolverplay_suggested_video_title) }
    private val suggestedVideoInfo: View by lazy { findViewById<View>(R.id.revolverplay_suggested_video_info) }
    private val suggestedVideoViews: Set<View>
    private val replay: View by lazy { findViewById<View>(R.id.revolverplay_replay) }

    init {
        val injection = DependencyInjection.root
        // Each dependency is looked up scoped to this view and cast to its type; a resolved object
        // of another type fails here with ClassCastException.
        viewModel = injection.forOwner(this).lookup(ClassQualifier(RevolverplayViewModel::class.java, null)).resolve(Unit) as RevolverplayViewModel
        lifecycleOwner = injection.forOwner(this).lookup(ClassQualifier(LifecycleOwner::class.java, null)).resolve(Unit) as LifecycleOwner
        glideRequestManager = injection.forOwner(this).lookup(ClassQualifier(RequestManager::class.java, null)).resolve(Unit) as RequestManager
        deviceType = injection.forOwner(this).lookup(ClassQualifier(DeviceType::class.java, null)).resolve(Unit) as DeviceType

        // Inflation must come before the two sets are built, since building them reads the lazy
        // view properties.
        View.inflate(context, R.layout.view_revolverplay, this)
        nextVideoViews = setOf(nextVideoImage, nextVideoInfo, nextVideoCountdown, nextVideoCountdownImage, nextVideoTitle)
        suggestedVideoViews = setOf(suggestedVideoImage, suggestedVideoInfo, suggestedVideoTitle)
    }

    private fun buildImageUrl(video: Video) = ImageUrls.build(video.image(), ImageFormat.DEFAULT.value())

    private fun resetNextVideoInfo() {
        nextVideoInfo.setText(R.string.psdpp_next_video)
        nextVideoCountdown.visibility = View.INVISIBLE
        // On TV the cancel view is never changed here and keeps its visibility from the layout.
        if (deviceType != DeviceType.TV) {
            nextVideoCancel.visibility = View.INVISIBLE
        }
    }

    private fun showNextVideoCountdown() {
        nextVideoInfo.setText(R.string.psdpp_next_video_starts)
        nextVideoCountdown.visibility = View.VISIBLE
        if (deviceType != DeviceType.TV) {
            nextVideoCancel.visibility = View.VISIBLE
        }
    }

    fun bindViewState(viewState: SettingsViewModel) {
        this.viewState = viewState
        // Visibility is applied first, so a hide or show still takes effect when the early return
        // below leaves the rest of the views as they were.
        visibility = if (viewState.isVisible()) View.VISIBLE else View.GONE
        val suggested = viewState.currentVideo() ?: return
        val next = viewState.nextVideo()
        val nextSuggested = viewState.suggestedVideo()
        glideRequestManager.load(buildImageUrl(suggested)).into(background)

        // The suggested group is only shown when a next video exists. Even then it is hidden again
        // below if suggestedVideo() is null.
        if (next == null) {
            ViewUtils.hide(nextVideoViews)
            ViewUtils.hide(suggestedVideoViews)
        } else {
            ViewUtils.show(nextVideoViews)
            ViewUtils.show(suggestedVideoViews)

            nextVideoTitle.text = next.title()
            glideRequestManager.load(buildImageUrl(next)).into(nextVideoImage)
            if (nextSuggested != null) {
                suggestedVideoTitle.text = nextSuggested.title()
                glideRequestManager.load(buildImageUrl(nextSuggested)).into(suggestedVideoImage)
            } else {
                ViewUtils.hide(suggestedVideoViews)
            }

            // A remaining time of zero is treated as no running countdown, so the label and ring
            // are reset instead of started.
            if (viewState.remainingSeconds() == 0L) {
                resetNextVideoInfo()
                nextVideoCountdownImage.reset()
            } else {
                showNextVideoCountdown()
                // The ring is started partway through. With countdownSeconds 10 and
                // remainingSeconds 4, the duration is 10000 ms and the start is 10000 - 4000 =
                // 6000 ms, so six tenths of the ring is already elapsed.
                val countdownDuration = viewState.countdownSeconds() * 1000
                val countdownStart = countdownDuration - (viewState.remainingSeconds() * 1000)
                nextVideoCountdownImage.startCountdown(countdownDuration, countdownStart)
                nextVideoCountdown.text = context.getString(R.string.psdpp_next_video_countdown, viewState.remainingSeconds())
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer stays tied to lifecycleOwner, and once that owner is active LiveData
        // delivers its latest value, which draws the view right away.
        viewModel.getViewStateData().observe(lifecycleOwner, viewStateObserver)
    }

    private fun forwardViewState(vs: SettingsViewModel) = bindViewState(vs)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        windowSubscription?.dispose()
        // This removes the same observer instance that onAttachedToWindow registered, so a
        // detached view gets no more state updates.
        viewModel.getViewStateData().removeObserver(viewStateObserver)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val orientation = resources.configuration.orientation
        // A square layout in landscape is skipped; click listeners are recreated only when the orientation changes
        if(orientation == Configuration.ORIENTATION_LANDSCAPE && measuredWidth == measuredHeight) return
        if(lastOrientation != orientation) {
            lastOrientation = orientation
            // The previous click subscription is disposed before a new one is made, so each click
            // yields only one intent.
            layoutSubscription?.dispose()
            // All four click sources become one intent stream that feeds viewModel.onIntent.
            layoutSubscription = Observable.mergeArray(
                replay.clicks().map(ReplayClickMapper),
                nextVideoCancel.clicks().map(CancelClickMapper),
                nextVideoImage.clicks().map(NextVideoClickMapper),
                suggestedVideoImage.clicks().map(SuggestedVideoClickMapper)
            ).subscribe(viewModel::onIntent, IntentErrorHandler)
            // After the click subscription is rebuilt, the view is redrawn with the last stored
            // state, if any has arrived.
            viewState?.let(::bindViewState)
        }
    }

    /**
     * Turns each replay click into the single ReplayIntent object. The other mappers below work
     * the same way for their own intents.
     */
    private object ReplayClickMapper: (Unit) -> RevolverplayIntent.ReplayIntent {
        override fun invoke(_unused: Unit): RevolverplayIntent.ReplayIntent =
            RevolverplayIntent.ReplayIntent
    }

    private object CancelClickMapper: (Unit) -> RevolverplayIntent.CancelIntent {
        override fun invoke(_unused: Unit): RevolverplayIntent.CancelIntent =
            RevolverplayIntent.CancelIntent
    }

    private object NextVideoClickMapper: (Unit) -> RevolverplayIntent.NextVideoIntent {
        override fun invoke(_unused: Unit): RevolverplayIntent.NextVideoIntent =
            RevolverplayIntent.NextVideoIntent
    }

    private object SuggestedVideoClickMapper: (Unit) -> RevolverplayIntent.SuggestedVideoIntent {
        override fun invoke(_unused: Unit): RevolverplayIntent.SuggestedVideoIntent =
            RevolverplayIntent.SuggestedVideoIntent
    }

    /**
     * An error from the merged click stream ends in an IllegalStateException thrown through
     * error() with a fixed message.
     */
    private object IntentErrorHandler: (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            error("Failed to observe intents for RevolverplayViewModel")
        }
    }

}
