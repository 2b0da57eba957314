/*
 * Shows a clickable tooltip whose label joins two string resources, the first in a bold style and
 * the second in a normal style. It fades in and out over 500 ms. setTooltipVisible drives
 * visibility and ignores calls that would not change anything. Visibility and alpha are saved and
 * restored through WatchAssistantTooltipState.
 */
package de.ixviren.ui.tooltip

import android.animation.Animator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import de.ixviren.ui.R
import utils.ParcelUtils
import extensions.applyTextStyle
import extensions.getString
import animations.FadeOutListener
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import databinding.WatchAssistantTooltipBinding

class WatchAssistantTooltipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle),
    BindingOwner<WatchAssistantTooltipBinding> by BindingHolder<WatchAssistantTooltipBinding>() {

    init {
        val inflater = LayoutInflater.from(context)
        bindView(WatchAssistantTooltipBinding.inflate(inflater, this))

        // Makes the whole view clickable and focusable, so the listener from
        // setOnTooltipClickListener fires anywhere on the tooltip.
        isClickable = true
        isFocusable = true
    }

    private fun fadeIn() {
        // The view's animator keeps its last listener. Clearing it stops a fade-out's end callback
        // from setting GONE after this fade-in.
        animate().setListener(null).alpha(1f).setDuration(500).start()
    }

    /**
     * The view is set to GONE only when the animation ends, so a call to setTooltipVisible(true)
     * during the fade can still recover it.
     */
    private fun fadeOut() {
        animate().alpha(0f).setDuration(500).setListener(object : FadeOutListener() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }
        }).start()
    }

    fun setLabelText(smallTextResourceId: Int, largeTextResourceId: Int) {
        val smallText = getString(smallTextResourceId)
        val largeText = getString(largeTextResourceId)

        // Example: a small text of "Tip: " (length 5) gets the bold style for characters 0 to 5
        // and the normal style from 5 to the end.
        val spannableText = SpannableString(smallText + largeText).apply {
            applyTextStyle(
                context = context,
                style = R.style.WatchAssistantTooltipLabel_Black_Bold,
                end = smallText.length
            )

            applyTextStyle(
                context = context,
                style = R.style.WatchAssistantTooltipLabel_Black_Normal,
                start = smallText.length
            )
        }

        binding.labelView.setText(spannableText, TextView.BufferType.SPANNABLE)
    }

    fun setTooltipVisible(shouldBeVisible: Boolean) {
        // Repeated calls with the current state do nothing, so no animation restarts; a tooltip
        // that is still fading out is shown again.
        if (isVisible == shouldBeVisible && (!isVisible || alpha == 1f)) return

        if (!shouldBeVisible) {
            fadeOut()
            return
        }

        // Made visible before fading, so the alpha animation can be seen. If it was GONE, alpha
        // may still be 0 from the last fade-out.
        visibility = View.VISIBLE

        fadeIn()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is WatchAssistantTooltipState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)

        // Restores the end state directly without animating. An interrupted fade is kept at the
        // alpha it had when saved.
        this.visibility = if (state.isVisible) View.VISIBLE else View.GONE
        this.alpha = state.alpha
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState().let { superState ->
            WatchAssistantTooltipState(superState).apply {
                isVisible = this@WatchAssistantTooltipView.visibility == View.VISIBLE
                alpha = this@WatchAssistantTooltipView.alpha
            }
        }
    }

    fun setOnTooltipClickListener(action: () -> Unit) {
        this.setOnClickListener { action() }
    }

    private class WatchAssistantTooltipState : BaseSavedState {

        private var visible = false
        var alpha = 0f

        var isVisible: Boolean
            get() = visible
            set(visible) {
                this.visible = visible
            }

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Fields are read in the same order writeToParcel writes them: the boolean, then the
         * float.
         */
        constructor(parcel: Parcel) : super(parcel) {
            visible = ParcelUtils.readBoolean(parcel)
            alpha = parcel.readFloat()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)

            ParcelUtils.writeBoolean(parcel, visible)
            parcel.writeFloat(alpha)
        }

        companion object CREATOR : Parcelable.Creator<WatchAssistantTooltipState> {
            override fun createFromParcel(parcel: Parcel): WatchAssistantTooltipState {
                return WatchAssistantTooltipState(parcel)
            }

            override fun newArray(size: Int): Array<WatchAssistantTooltipState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
