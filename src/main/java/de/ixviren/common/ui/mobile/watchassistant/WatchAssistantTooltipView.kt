package de.ixviren.common.ui.mobile.watchassistant

import parcelutils.ParcelHelper

import animation.AnimationEndListener

import android.animation.Animator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import extensions.getString
import extensions.setTextAppearance

import databinding.WatchAssistantTooltipBinding

import de.ixviren.common.ui.mobile.R

/**
 * The tooltip view. Shows a [TextView] with a bold and a normal text part.
 */
internal class WatchAssistantTooltipView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int
) : ConstraintLayout(context, attributeSet, defStyle) {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : this(
        context,
        attributeSet,
        0
    )

    /**
     * The generated binding is inflated with this view as its parent, so its views become children
     * of this layout.
     */
    private val binding = WatchAssistantTooltipBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Clickable and focusable so the whole tooltip takes clicks and focus, not only its text.
        isClickable = true
        isFocusable = true
    }

    private fun invokeClickAction(action: () -> Unit, view: View) {
        action()
    }

    private fun fadeIn() {
        animate()
            .setListener(null)
            .alpha(1F)
            .setDuration(ANIMATION_TIME_MILLIS)
            .start()
    }

    private fun fadeOut() {
        animate()
            .alpha(0F)
            .setDuration(ANIMATION_TIME_MILLIS)
            .setListener(
                object : AnimationEndListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Once the fade ends the view is set to GONE, so it no longer takes layout
                        // space or clicks.
                        visibility = GONE
                    }
                }
            )
            .start()
    }

    /**
     * Sets the text shown in the [binding.text]
     *
     * @param smallTextResourceId String resource id that will be used as bold text
     * @param largeTextResourceId String resource id that will be used as the normal text
     */
    fun setTooltipText(
        @StringRes smallTextResourceId: Int,
        @StringRes largeTextResourceId: Int
    ) {
        val small = getString(smallTextResourceId)
        val large = getString(largeTextResourceId)

        // The two parts are joined with no separator, so small.length marks the boundary. Example:
        // "Tip: " (5 chars) is bold over 0..5, and the rest is normal from 5.
        val completeText = SpannableString("$small$large")
            .apply {
                setTextAppearance(
                    context = context,
                    startIndex = 0,
                    endIndex = small.length,
                    styleResId = R.style.WatchAssistantTooltipLabel_Black_Bold
                )

                // The normal style starts exactly where the bold span ends, so the two styles
                // never overlap.
                setTextAppearance(
                    context = context,
                    startIndex = small.length,
                    styleResId = R.style.WatchAssistantTooltipLabel_Black_Normal
                )
            }

        binding.text.setText(completeText, TextView.BufferType.SPANNABLE)
    }

    /**
     * Sets the visibility of the tooltip with simple fade transitions.
     *
     * @param shouldBeVisible If true, the view gets shown. If false, the view will be hidden.
     */
    fun setTooltipVisible(shouldBeVisible: Boolean) {
        val isVisible = visibility == View.VISIBLE
        // Calling with the current state does nothing, so repeated calls start no new animation;
        // a tooltip that is still fading out is shown again.
        if (isVisible == shouldBeVisible && (!isVisible || alpha == 1F)) return

        if (!shouldBeVisible) {
            fadeOut()
            return
        }
        visibility = View.VISIBLE
        fadeIn()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        // The parent state wrapped by SavedState is restored first, then this view's fields.
        super.onRestoreInstanceState(state.superState)
        // Visibility and alpha are applied directly, with no fade.
        visibility = if (state.isVisible) VISIBLE else GONE
        alpha = state.alpha
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply {
            isVisible = visibility == VISIBLE
            alpha = this@WatchAssistantTooltipView.alpha
        }
    }

    /**
     * Sets a click listener for the whole tooltip.
     *
     * @param action A function that will get called upon click
     */
    fun setOnTooltipClickListener(action: () -> Unit) {
        setOnClickListener { view -> invokeClickAction(action, view) }
    }

    /**
     * Simple State class, that persists the visibility and the alpha of the view.
     */
    private class SavedState : BaseSavedState {
        var isVisible = false
        var alpha: Float = 0f

        /**
         * Fields must be read in the same order writeToParcel writes them: boolean, then float.
         */
        constructor(parcel: Parcel) : super(parcel) {
            isVisible = ParcelHelper.readBoolean(parcel)
            alpha = parcel.readFloat()
        }

        constructor(parcelable: Parcelable?) : super(parcelable)

        /**
         * Keep this order in step with the Parcel constructor.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            ParcelHelper.writeBoolean(out, isVisible)
            out.writeFloat(alpha)
        }

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }

            }

        }
    }

    private companion object {
        /**
         * Shared by fade-in and fade-out.
         */
        private const val ANIMATION_TIME_MILLIS = 500L
    }

}
