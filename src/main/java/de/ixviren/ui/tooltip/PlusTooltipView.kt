/*
 * Shows a dismissible tooltip above the navigation item titled with navigation_title_plus in the
 * activity's bottom navigation bar, and hides it 30 seconds after it was first shown.
 * updateVisibility is the entry point: on the first visible call it records shownAtMillis, fades
 * in, starts the countdown timer and then positions the label. shownAtMillis and timerDisposable
 * are shared by the timer, the window attach and detach callbacks, the visibility callbacks and
 * saved state. Each of these cancels any earlier timer before it starts another. So a tooltip
 * restored after a configuration change only waits out the rest of its 30 seconds.
 */
package de.ixviren.ui.tooltip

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
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ixviren.ui.R
import utils.DateUtils2
import utils.ParcelUtils
import extensions.findActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import timber.log.Timber
import animations.FadeOutListener
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import databinding.PlusTooltipBinding
import java.util.concurrent.TimeUnit

class PlusTooltipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle),
    BindingOwner<PlusTooltipBinding> by BindingHolder<PlusTooltipBinding>() {

    /**
     * Time of the first show in milliseconds, or null if the tooltip has not been shown. It is
     * never reset here, so fadeIn runs at most once for each saved lifetime.
     */
    private var shownAtMillis: Long? = null

    /**
     * Holds the pending fade-out subscription. It starts as an empty disposable so that
     * cancelTimer can always call dispose safely.
     */
    private var timerDisposable: Disposable = Disposables.empty()

    init {
        val inflater = LayoutInflater.from(context)
        bindView(PlusTooltipBinding.inflate(inflater, this, true))
    }

    /**
     * Emits once after delaySeconds and delivers the result on the main thread, because fadeOut
     * touches view properties.
     */
    private fun scheduleTimer(delaySeconds: Long): Observable<Long> {
        return Observable.timer(delaySeconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Fades the tooltip out once 30 seconds have passed since it was first shown.
    private fun maybeStartTimer() {
        // Disposes of any running timer first, so repeated calls from the attach, visibility and
        // restore callbacks never stack up fade-outs.
        cancelTimer()
        shownAtMillis?.let { shownAtMillis ->
            val secondsSinceShown =
                TimeUnit.MILLISECONDS.toSeconds(DateUtils2.now().time - shownAtMillis)
            // Example: shown 12 s ago gives a timer of 30 - 12 = 18 s. If 30 s or more have
            // passed, the fade is skipped and the view is hidden at once.
            if (secondsSinceShown < 30) {
                timerDisposable =
                    scheduleTimer(30 - secondsSinceShown).subscribe { fadeOut() }
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun applyDefaultPadding() {
        val defaultPaddingEnd = resources.getDimensionPixelSize(R.dimen.plus_tooltip_padding_end)
        val defaultPaddingBottom =
            resources.getDimensionPixelSize(R.dimen.plus_tooltip_padding_bottom)
        binding.labelView.setPadding(0, 0, defaultPaddingEnd, defaultPaddingBottom)
    }

    private fun alignToNavigationItem() {
        try {
            // Looks up the bottom navigation id by name at runtime instead of through R. If the
            // view is not found, the lookup quietly does nothing and the existing padding stays.
            val navigationViewIdInt =
                context.resources.getIdentifier(
                    "@id/bottom_navigation_view",
                    "id",
                    context.packageName
                )

            val bottomNavigationView: BottomNavigationView? =
                findActivity()?.findViewById(navigationViewIdInt)

            if (bottomNavigationView != null) {
                val plusNavigationItemTitle = resources.getString(R.string.navigation_title_plus)
                // Takes the bar's first child as the menu view. If there is no child, next()
                // throws, and the catch applies the default padding.
                val navigationMenuView = bottomNavigationView.children.iterator().next()
                val navigationMenuItems = (navigationMenuView as? ViewGroup)?.children

                // Finds the plus item by matching either label's text against the localized title.
                // A child without these label views makes the text access throw, which is caught
                // below.
                val plusItemView = navigationMenuItems?.find { childView ->
                    val titleSmallTextView =
                        childView.findViewById<TextView>(R.id.navigation_bar_item_small_label_view)
                    val titleLargeTextView =
                        childView.findViewById<TextView>(R.id.navigation_bar_item_large_label_view)

                    titleSmallTextView.text == plusNavigationItemTitle || titleLargeTextView.text == plusNavigationItemTitle
                }

                if (plusItemView != null) {
                    val plusItemViewPoint = Rect().run {
                        plusItemView.getGlobalVisibleRect(this)
                        left + plusItemView.width / 2
                    }

                    val navigationMenuVisibleRect = Rect().run {
                        bottomNavigationView.getGlobalVisibleRect(this)
                        right
                    }

                    // Right padding that places the indicator over the item's centre. Example: bar
                    // right 1080, item centre 540, margin 16, indicator width 24 gives 1080 - 540
                    // - 16 - 12 = 512.
                    val rightPaddingEnd = navigationMenuVisibleRect - plusItemViewPoint -
                            resources.getDimensionPixelSize(R.dimen.tooltip_bottom_indicator_margin_end) -
                            binding.indicatorView.width / 2

                    // If the item is too far right for the result to be positive, the fixed
                    // default padding is used instead.
                    val paddingEnd = if (rightPaddingEnd <= 0) {
                        resources.getDimensionPixelSize(R.dimen.plus_tooltip_padding_end)
                    } else {
                        rightPaddingEnd
                    }

                    val paddingBottom =
                        resources.getDimensionPixelSize(R.dimen.plus_tooltip_padding_bottom)

                    binding.labelView.setPadding(0, 0, paddingEnd, paddingBottom)
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Exception while setting tooltip position")
            applyDefaultPadding()
        }
    }

    private fun fadeIn() {
        animate().alpha(1f).setDuration(500).start()
    }

    /**
     * Cancels the timer so that an explicit fade-out and a timer-driven one cannot both run. The
     * view is only set to GONE once the 500 ms animation ends.
     */
    private fun fadeOut() {
        cancelTimer()

        animate().alpha(0f).setDuration(500).setListener(object : FadeOutListener() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }
        }).start()
    }

    private fun cancelTimer() {
        timerDisposable.dispose()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is PlusTooltipState) {
            super.onRestoreInstanceState(state)
            return
        }
        // Saved state is read in writeToParcel's order: long, then boolean, then float.
        super.onRestoreInstanceState(state.superState)

        shownAtMillis = state.shownAtMillis.takeIf { it != 0L }
        this.visibility = if (state.isVisible) View.VISIBLE else View.GONE
        this.alpha = state.alpha
        // Restarts the countdown from the saved show time, so only the remaining seconds are
        // waited.
        maybeStartTimer()
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The timer is not saved. It is dropped here and rebuilt from shownAtMillis on restore.
        cancelTimer()
        return super.onSaveInstanceState().let { superState ->
            PlusTooltipState(superState).apply {
                // A null show time is saved as 0 and read back as null on restore.
                shownAtMillis = this@PlusTooltipView.shownAtMillis ?: 0L
                isVisible = this@PlusTooltipView.visibility == View.VISIBLE
                alpha = this@PlusTooltipView.alpha
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-arms the timer on reattach, because detaching cancels it.
        if (visibility == View.VISIBLE) maybeStartTimer()
    }

    override fun onDetachedFromWindow() {
        cancelTimer()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // VISIBLE re-arms the timer with the remaining time, and INVISIBLE cancels it. Other
        // values, such as GONE, leave any timer running.
        when (visibility) {
            View.VISIBLE -> maybeStartTimer()
            View.INVISIBLE -> cancelTimer()
        }
    }

    /**
     * A true shouldStartFadeOutAnimation overrides shouldBeVisible.
     */
    fun updateVisibility(shouldBeVisible: Boolean, shouldStartFadeOutAnimation: Boolean) {
        when {
            shouldStartFadeOutAnimation -> fadeOut()

            else -> {
                // On the first show, the visibility callback triggered here finds shownAtMillis
                // still null and starts no timer. The timer is started just below, after the time
                // is recorded.
                visibility = if (shouldBeVisible) View.VISIBLE else View.GONE

                if (shownAtMillis == null && shouldBeVisible) {
                    shownAtMillis = System.currentTimeMillis()

                    fadeIn()
                    maybeStartTimer()
                }

                // Positioning is posted so it runs on a later main-thread pass, after layout has
                // given the views sizes and on-screen rects.
                post { alignToNavigationItem() }
            }
        }
    }

    fun setOnTooltipClickListener(action: () -> Unit) {
        binding.closeIcon.setOnClickListener { action() }
    }

    private class PlusTooltipState : BaseSavedState {

        var shownAtMillis: Long = 0
        private var visible = false
        var alpha = 0f

        var isVisible: Boolean
            get() = visible
            set(visible) {
                this.visible = visible
            }

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            shownAtMillis = parcel.readLong()

            visible = ParcelUtils.readBoolean(parcel)
            alpha = parcel.readFloat()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeLong(shownAtMillis)

            ParcelUtils.writeBoolean(parcel, visible)
            parcel.writeFloat(alpha)
        }

        companion object CREATOR : Parcelable.Creator<PlusTooltipState> {
            override fun createFromParcel(parcel: Parcel): PlusTooltipState {
                return PlusTooltipState(parcel)
            }

            override fun newArray(size: Int): Array<PlusTooltipState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
