/*
 * Shows a tooltip over the plus tab of the bottom navigation, fades it in on its first show and
 * hides it once 30 seconds have passed since that moment. The first-show time in shownAt is the
 * shared state. setTooltipVisible records it, scheduleAutoHide turns it into a timer for the
 * remaining seconds, and the saved state carries it across recreation so the countdown resumes
 * rather than restarts. Visibility changes and detaching start or cancel that timer, and every
 * path that starts one disposes the previous subscription first. After each non-fading visibility
 * update, the container's end padding is recomputed so the indicator points at the centre of the
 * plus tab.
 */
package de.ixviren.common.ui.mobile.plus

import util.Clock
import util.ParcelHelper
import animation.AnimationEndListener
import android.animation.Animator
import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import extensions.ViewExtensions
import databinding.PlusTooltipBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ixviren.common.ui.mobile.R
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import logging.Logger
import schedulers.SchedulerProvider
import disposables.DisposableFactory
import disposables.Subscription

/**
 * Tooltip for the plus tab of the bottom navigation
 *
 * It will be displayed above the plus tab for 30 seconds after it is shown for the first time
 */
class PlusTooltipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    /**
     * Epoch milliseconds of the first visible show; null until then and never cleared, so the
     * fade-in and the 30-second budget apply once per view state.
     */
    private var shownAt: Long? = null

    private val binding = PlusTooltipBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the pending auto-hide timer; it starts as an empty disposable so cancelScheduledHide
     * can be called before anything was scheduled.
     */
    private var hideSubscription: Subscription = DisposableFactory.empty()

    /**
     * Emits once after the given number of seconds, delivered on the main thread because the
     * subscriber animates the view.
     */
    private fun scheduleHide(seconds: Long): Observable<Long> {
        return Observable.timer(seconds, TimeUnit.SECONDS)
            .observeOn(SchedulerProvider.mainThread())
    }

    /**
     * Does nothing while shownAt is null. If the tooltip was shown 12 seconds ago, an 18-second
     * timer (30 - 12) starts a fade-out; at 30 or more seconds the view goes GONE at once. Elapsed
     * time is truncated to whole seconds, so 12.9 seconds counts as 12.
     */
    private fun scheduleAutoHide() {
        // Disposing first keeps at most one timer alive, since several callers reach this method
        // and their calls can overlap.
        cancelScheduledHide()
        shownAt?.let {
            val now = Clock.now().time

            val elapsed = TimeUnit.MILLISECONDS.toSeconds(now - it)
            val timeout = 30L

            if (elapsed < timeout) {
                hideSubscription = scheduleHide(
                    timeout - elapsed
                ).subscribe {
                    // animate fade out
                    fadeOut()
                }
            } else {
                // the timeout has already elapsed
                // => hide the tooltip
                visibility = GONE
            }
        }
    }

    /**
     * Fixed fallback padding from dimension resources, used when the tab position cannot be
     * measured.
     */
    private fun applyDefaultPadding() {
        val end = resources.getDimensionPixelSize(R.dimen.plus_tooltip_padding_end)
        val bottom = resources.getDimensionPixelSize(R.dimen.plus_tooltip_padding_bottom)

        // Apply padding to content view
        binding.container.setPadding(0, 0, end, bottom)
    }

    /**
     * Moves the tooltip sideways by giving the container an end padding that puts the indicator
     * under the centre of the plus tab. The tab is the child of the navigation bar's first child
     * whose small or large label equals the plus title. If the bar or the tab is not found, the
     * padding stays as it was; any exception during lookup or measurement is logged and the
     * default padding is applied.
     */
    private fun alignWithNavigationTab() {
        try {
            // The id is resolved by name at run time rather than through a generated id constant.
            val navigationId =
                context.resources.getIdentifier(
                    "@id/bottom_navigation_view",
                    "id",
                    context.packageName
                )
            val navBarView = ViewExtensions.findAppCompatActivity(this)
                ?.findViewById<BottomNavigationView>(navigationId)

            navBarView?.let { navigationBar ->
                val plusTabLabel = resources.getString(
                    R.string.navigation_title_plus
                )

                // find the plus tab by its label
                val plusTabView = navigationBar.children.iterator().next()
                    .let { it as? ViewGroup }
                    ?.children
                    ?.firstOrNull { navigationBarItem ->
                        navigationBarItem.findViewById<TextView>(
                            R.id.navigation_bar_item_small_label_view
                        ).text == plusTabLabel ||
                                navigationBarItem.findViewById<TextView>(
                                    R.id.navigation_bar_item_large_label_view
                                ).text == plusTabLabel
                    }

                if (plusTabView != null) {
                    // determine center x coordinate of plus tab
                    val rect = Rect()
                    plusTabView.getGlobalVisibleRect(rect)
                    // Despite the name, this is the tab's horizontal centre in screen coordinates:
                    // a left edge of 700 plus half of a width of 200 gives 800.
                    val plusTabLeftX = rect.left + (plusTabView.width / 2)

                    // distance from the right edge of the bottom navigation to the tab center,
                    // minus the indicator margin and half of the indicator width
                    val rect2 = Rect()
                    navigationBar.getGlobalVisibleRect(rect2)
                    // Example: a bar right edge of 1080, a tab centre of 800, a margin of 16 and
                    // an indicator width of 24 give 1080 - 800 - 16 - 12 = 252 pixels of end
                    // padding. A result of zero or less uses the default end padding instead.
                    val end = rect2.right -
                            plusTabLeftX -
                            resources.getDimensionPixelSize(R.dimen.tooltip_bottom_indicator_margin_end) -
                            (binding.indicator.width / 2)

                    // Apply padding to content view
                    val startEnd = if (end <= 0) {
                        // fallback to the default padding
                        resources.getDimensionPixelSize(R.dimen.plus_tooltip_padding_end)
                    } else {
                        end
                    }
                    val bottom = resources.getDimensionPixelSize(R.dimen.plus_tooltip_padding_bottom)
                    binding.container.setPadding(0, 0, startEnd, bottom)
                }
            }
        } catch (e: Exception) {
            Logger.e(e, "Exception while setting tooltip position")
            applyDefaultPadding()
        }
    }

    /**
     * Animates from the current alpha to fully opaque over 500 ms; it changes only alpha, so the
     * view must already be visible.
     */
    private fun fadeIn() {
        this@PlusTooltipView.animate()
            .alpha(1f)
            .setDuration(500)
            .start()
    }

    /**
     * Cancels the timer first so a manual fade-out and the scheduled one cannot both run.
     * Visibility becomes GONE only when the 500 ms animation ends, and alpha stays at 0
     * afterwards.
     */
    private fun fadeOut() {
        cancelScheduledHide()
        this@PlusTooltipView.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(object : AnimationEndListener() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                }
            })
            .start()
    }

    private fun cancelScheduledHide() {
        hideSubscription.dispose()
    }

    /**
     * When shouldStartFadeOutAnimation is true, shouldBeVisible is ignored and the view fades out.
     * Otherwise visibility follows shouldBeVisible, and the first visible call records shownAt,
     * fades in and starts the 30-second timer.
     */
    fun setTooltipVisible(shouldBeVisible: Boolean, shouldStartFadeOutAnimation: Boolean) {
        if (shouldStartFadeOutAnimation) {
            fadeOut()
        } else {
            // Setting VISIBLE here can also reach onVisibilityChanged, but on the first show
            // shownAt is still null at that point, so only the explicit call below starts the
            // timer.
            visibility = if (shouldBeVisible)
                VISIBLE
            else
                GONE

            if (shownAt == null && shouldBeVisible) {
                shownAt = System.currentTimeMillis()
                fadeIn()
                scheduleAutoHide()
            }

            // Alignment reads the widths and global rectangles of other views, so it is deferred
            // to a later main-thread message instead of running inside this call.
            post {
                alignWithNavigationTab()
            }
        }
    }

    /**
     * Invoked when the tooltip is clicked
     */
    fun setOnTooltipClickListener(action: () -> Unit) {
        binding.tooltip.setOnClickListener {
            action()
        }
    }

    /**
     *  Restores the instance state
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state not produced by onSaveInstanceState below goes to the superclass unchanged.
        if (state !is TooltipSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // A never-shown tooltip was saved as 0; it comes back as null.
        val shownAt = state.getShownAt().takeIf { it != 0L }

        // The superclass receives only its own wrapped state, not the tooltip fields.
        super.onRestoreInstanceState(state.superState)

        this.shownAt = shownAt

        this.visibility = if (state.isVisible()) VISIBLE else GONE
        this.alpha = state.getAlpha2()
        // Resumes the countdown from the restored shownAt, so a tooltip shown 20 seconds before
        // recreation gets a timer for the remaining 10 seconds.
        scheduleAutoHide()
    }

    /*
     * Saves the instance state
     */
    override fun onSaveInstanceState(): Parcelable {
        // The running timer is disposed here; onRestoreInstanceState later builds a new one from
        // the saved shownAt.
        cancelScheduledHide()

        val superState = super.onSaveInstanceState()
        val savedState = TooltipSavedState(superState)
        // Null is stored as 0 because the parcel holds a primitive long.
        savedState.setShownAt(shownAt ?: 0)
        savedState.setVisible(this.visibility == VISIBLE)
        savedState.setAlpha2(alpha)
        return savedState
    }

    override fun onDetachedFromWindow() {
        // A later attach calls onVisibilityChanged, which schedules the auto hide again.
        cancelScheduledHide()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // VISIBLE restarts the countdown from shownAt and INVISIBLE cancels it; other values,
        // including GONE, change nothing here.
        when (visibility) {
            VISIBLE -> {
                // schedule the auto hide of the tooltip
                scheduleAutoHide()
            }
            INVISIBLE -> {
                // cancel auto hide
                cancelScheduledHide()
            }
        }
    }

    /**
     * Parcelable holder for the tooltip's first-show time, visibility and alpha, stored on top of
     * the superclass state.
     */
    private class TooltipSavedState : BaseSavedState {
        private var shownAt: Long = 0L
        private var visible: Boolean = false
        private var alpha: Float = 0f

        fun getAlpha2(): Float {
            return alpha
        }

        fun getShownAt(): Long {
            return shownAt
        }

        fun isVisible(): Boolean {
            return visible
        }

        fun setAlpha2(alpha: Float) {
            this.alpha = alpha
        }

        fun setShownAt(shownAt: Long) {
            this.shownAt = shownAt
        }

        fun setVisible(visible: Boolean) {
            this.visible = visible
        }

        /**
         * Fields are read in the order writeToParcel writes them (long, boolean, float) after the
         * superclass part, so changing one side requires the same change on the other.
         */
        constructor(parcel: Parcel) : super(parcel) {
            shownAt = parcel.readLong()
            visible = ParcelHelper.readBoolean(parcel)
            alpha = parcel.readFloat()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeLong(shownAt)
            ParcelHelper.writeBoolean(parcel, visible)
            parcel.writeFloat(alpha)
        }

        companion object {
            /**
             * The Android framework looks up this static CREATOR field to rebuild the state from a
             * parcel.
             */
            @JvmField
            val CREATOR = object : Creator<TooltipSavedState> {
                override fun createFromParcel(parcel: Parcel): TooltipSavedState {
                    return TooltipSavedState(parcel)
                }

                override fun newArray(size: Int): Array<TooltipSavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
