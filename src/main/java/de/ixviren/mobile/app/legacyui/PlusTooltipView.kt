/*
 * Shows a tooltip bubble above the bottom navigation item labelled with the plus title. It fades
 * in once and hides itself 30 seconds after it was first shown. A host drives it through
 * updateVisibility, which stamps the first-show time, starts the countdown and posts a padding
 * pass that lines the bubble up with that item. The countdown is one RxJava timer held in
 * hideDisposable, and resumeAutoHide rebuilds it from the stored show time, so only the remaining
 * time is waited. Saved state carries the show time, visibility and alpha, so a recreated view
 * carries on with the same countdown.
 */
package de.ixviren.mobile.app.legacyui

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
import app.core2.DateUtils2
import common.readBooleanCompat
import common.writeBooleanCompat
import app.ui.binding.PlusTooltipBinding
import de.renmezo.prirodor.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import logging.Logger
import ui.animation.AnimatorAdapter

/**
 * Total seconds the tooltip stays up, counted from its first show across saves and reattaches.
 */
private const val DISPLAY_DURATION_SEC = 30L

class PlusTooltipView @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Time of the first show, null until then; kept so that later updateVisibility calls neither
     * fade in again nor restart the countdown.
     */
    private var shownAtMillis: Long? = null
    private val binding = PlusTooltipBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts empty so cancelAutoHide can be called before any timer exists.
     */
    private var hideDisposable: Disposable = Disposables.empty()

    /**
     * Emits once after the delay and delivers on the main thread, so the fade-out callback may
     * touch the view.
     */
    private fun delayedTimer(delaySeconds: Long) =
        Observable.timer(delaySeconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Waits out only what remains: shown 12 seconds ago schedules an 18-second timer, while 30 or
     * more seconds ago hides at once. Does nothing if the tooltip was never shown.
     */
    private fun resumeAutoHide() {
        cancelAutoHide()
        shownAtMillis?.let { shownAtMillis ->
            val elapsedTimeMillis = TimeUnit.MILLISECONDS.toSeconds(DateUtils2.now().time - shownAtMillis)

            if (elapsedTimeMillis < DISPLAY_DURATION_SEC) {
                hideDisposable = delayedTimer(DISPLAY_DURATION_SEC - elapsedTimeMillis)
                    .subscribe { fadeOutAndHide() }
            } else {
                visibility = GONE
            }
        }
    }

    private fun applyDefaultPadding() {
        val end = resources.getDimensionPixelSize(R.dimen.plus_tooltip_padding_end)
        val bottom = resources.getDimensionPixelSize(R.dimen.plus_tooltip_padding_bottom)
        binding.tooltipLayout.setPadding(0, 0, end, bottom)
    }


    /**
     * Sets the right padding so the bottom indicator sits under the centre of the item whose small
     * or large label matches the plus title. Example: bar right edge 1080, item left 648 and width
     * 216 give a centre of 756 and 324 px to the right; minus a 24 px margin and half a 40 px
     * indicator gives 280. Zero or less falls back to the default end padding, and no matching
     * item leaves the padding as it was.
     */
    private fun setTooltipPadding(bottomNavigationView: ViewGroup) {
        try {
            val tooltipText = resources.getString(R.string.navigation_title_plus)

            val titleTextView = bottomNavigationView.children
                .first()
                .let { it as? ViewGroup }
                ?.children
                ?.find { menuItem ->
                    menuItem.findViewById<TextView>(R.id.navigation_bar_item_small_label_view)
                        .text == tooltipText || menuItem.findViewById<TextView>(R.id.navigation_bar_item_large_label_view)
                        .text == tooltipText
                }

            if (titleTextView != null) {
                val textViewRect = Rect()
                titleTextView.getGlobalVisibleRect(textViewRect)
                val bubbleX = textViewRect.left + (titleTextView.width / 2)

                val navigationBarRect = Rect()
                bottomNavigationView.getGlobalVisibleRect(navigationBarRect)

                val spaceToRight = navigationBarRect.right - bubbleX

                val margin =
                    spaceToRight - resources.getDimensionPixelSize(R.dimen.tooltip_bottom_indicator_margin_end) - (binding.bottomIndicator.width / 2)

                val startPadding = if (margin <= 0) {
                    resources.getDimensionPixelSize(R.dimen.plus_tooltip_padding_end)
                } else margin

                val endPadding = resources.getDimensionPixelSize(R.dimen.plus_tooltip_padding_bottom)
                binding.tooltipLayout.setPadding(0, 0, startPadding, endPadding)
            }
        } catch (e: Exception) {
            // Any failure, such as first() on a navigation view with no children, is logged and
            // replaced by the default padding.
            Logger.error(e, "Exception while setting tooltip position")
            applyDefaultPadding()
        }
    }


    /**
     * A fade-out request wins and returns early. Only the first visible call stamps the time,
     * fades in and starts the countdown; later calls just switch between VISIBLE and GONE.
     */
    fun updateVisibility(
        shouldBeVisible: Boolean,
        bottomNavigationView: ViewGroup,
        shouldStartFadeOutAnimation: Boolean,
    ) {
        if (shouldStartFadeOutAnimation) {
            fadeOutAndHide()
            return
        }

        visibility = if (shouldBeVisible) VISIBLE else GONE

        if (shownAtMillis == null && shouldBeVisible) {
            shownAtMillis = System.currentTimeMillis()
            fadeIn()
            resumeAutoHide()
        }
        // Deferred to a later main-thread message, so the widths and screen rects it reads come
        // after layout.
        post { setTooltipPadding(bottomNavigationView) }
    }

    private fun fadeIn() {
        animate().alpha(1f).setDuration(500).start()
    }

    /**
     * Cancels the countdown so the timer cannot start a second fade; GONE is set only once alpha
     * reaches zero.
     */
    private fun fadeOutAndHide() {
        cancelAutoHide()
        animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(object : AnimatorAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                }
            })
            .start()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is PlusTooltipSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // A stored 0 means never shown and maps back to null; resumeAutoHide then waits only the
        // time left, or hides at once if it has run out.
        shownAtMillis = state.lastShownTime.takeIf { it != 0L }
        visibility = if (state.isVisible) VISIBLE else GONE
        alpha = state.alpha
        resumeAutoHide()
    }

    override fun onSaveInstanceState(): Parcelable {
        // Cancelled here and restarted from the saved show time on restore.
        cancelAutoHide()
        val superState = super.onSaveInstanceState()
        val saveState = PlusTooltipSavedState(superState)
        saveState.lastShownTime = shownAtMillis ?: 0
        saveState.isVisible = visibility == VISIBLE
        saveState.alpha = alpha
        return saveState
    }

    override fun onDetachedFromWindow() {
        // A later attach calls onVisibilityChanged, which resumes the countdown.
        cancelAutoHide()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            INVISIBLE -> cancelAutoHide()
            VISIBLE -> resumeAutoHide()
        }
    }

    private fun cancelAutoHide() {
        hideDisposable.dispose()
    }

    /**
     * Fields are written and read in the same order (long, boolean, float); if the two orders
     * differ, the restored values shift.
     */
    private class PlusTooltipSavedState : BaseSavedState {

        var lastShownTime = 0L
        var isVisible = false
        var alpha = 0f

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            lastShownTime = parcel.readLong()
            isVisible = parcel.readBooleanCompat()
            alpha = parcel.readFloat()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeLong(lastShownTime)
            parcel.writeBooleanCompat(isVisible)
            parcel.writeFloat(alpha)
        }

        /**
         * Named CREATOR because Android looks up a static field of that name to recreate the
         * parcel.
         */
        companion object CREATOR : Parcelable.Creator<PlusTooltipSavedState> {
            override fun createFromParcel(parcel: Parcel): PlusTooltipSavedState {
                return PlusTooltipSavedState(parcel)
            }

            override fun newArray(size: Int): Array<PlusTooltipSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }


    fun setOnTooltipClickListener(action: () -> Unit) {
        binding.tooltipContainer.setOnClickListener {
            action()
        }
    }

}
