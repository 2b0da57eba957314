/*
 * Shows a clickable tooltip whose text joins two string resources in different text styles, and
 * fades it in or out with the view's property animator. setTooltipVisible decides whether a change
 * is needed. fadeOut sets the view to GONE only when its animation ends, and fadeIn first removes
 * that end listener. Visibility and alpha are written into a parcelable SavedState and applied
 * again on restore, so a tooltip stopped partway through a fade keeps its alpha.
 */
package de.ixviren.mobile.app.legacyui.watchassistant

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
import android.animation.AnimatorListenerAdapter as SimpleAnimatorListener
import databinding.WatchAssistantTooltipBinding
import app.core2.readBoolean
import app.core2.writeBoolean
import app.ui.util.getStringResource as getString
import viewtext.applyTextAppearance

class WatchAssistantTooltipView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

  private val binding = WatchAssistantTooltipBinding.inflate(LayoutInflater.from(context), this)

  init {
    // Because the view is clickable before any listener is set, it consumes taps instead of
    // passing them to views behind it.
    isClickable = true
    isFocusable = true
  }

  private fun fadeIn() {
    // The animator is shared with fadeOut: its end listener would hide the tooltip again.
    animate()
      .setListener(null)
      .alpha(1f)
      .setDuration(TOOLTIP_ANIM_DURATION)
      .start()
  }

  private fun fadeOut() {
    animate()
      .alpha(0f)
      .setDuration(TOOLTIP_ANIM_DURATION)
      .setListener(object : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
          visibility = View.GONE
        }
      })
      .start()
  }

  fun setTooltipText(smallTextResourceId: Int, largeTextResourceId: Int) {
    val smallText = getString(smallTextResourceId)
    val largeText = getString(largeTextResourceId)
    // For example, a small part of 4 characters and a large part of 6 give a 10-character
    // spannable whose style boundary is at index 4.
    val text = SpannableString(smallText + largeText)

    // the small part and the large part of the text get different text styles
    applyTextAppearance(text, getContext(), 2132149517, end = smallText.length)
    applyTextAppearance(text, getContext(), 2132149518, smallText.length)
    binding.watchAssistantTooltipTextView.setText(text, TextView.BufferType.SPANNABLE)
  }

  fun setTooltipVisible(shouldBeVisible: Boolean) {
    // Nothing happens when the current visibility already matches, so repeated calls do not
    // restart an animation; a tooltip that is still fading out is shown again.
    if ((visibility == VISIBLE) == shouldBeVisible && (!shouldBeVisible || alpha == 1f)) {
      return
    }
    if (!shouldBeVisible) {
      fadeOut()
      return
    }

    // Visibility is set before fading because a view hidden by fadeOut is GONE at alpha 0, so
    // fadeIn then animates from 0 up to 1.
    visibility = VISIBLE
    fadeIn()
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    if (state !is SavedState) {
      super.onRestoreInstanceState(state)
      return
    }
    super.onRestoreInstanceState(state.superState)
    // Only the end state is restored, with no animation. A saved alpha between 0 and 1 therefore
    // stays as it is until the next setTooltipVisible call.
    visibility = if (state.isVisible) VISIBLE else GONE
    alpha = state.alpha
  }

  override fun onSaveInstanceState(): Parcelable {
    return SavedState(super.onSaveInstanceState()).apply {
      isVisible = visibility == VISIBLE
      alpha = this@WatchAssistantTooltipView.alpha
    }
  }

  fun setOnTooltipClickListener(action: () -> Unit) {
    setOnClickListener {
      action()
    }
  }

  private class SavedState : BaseSavedState {
    var isVisible = false
    var alpha = 0f

    constructor(parcel: Parcelable?) : super(parcel)

    /**
     * The fields are read in the same order writeToParcel writes them, boolean then float, or the
     * values would come back mixed up.
     */
    constructor(parcel: Parcel) : super(parcel) {
      isVisible = parcel.readBoolean()
      alpha = parcel.readFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      super.writeToParcel(parcel, flags)
      parcel.writeBoolean(isVisible)
      parcel.writeFloat(alpha)
    }

    companion object {
      /**
       * The Android Parcelable system finds CREATOR through this static field and uses it to
       * rebuild SavedState from a Parcel.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

        override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
      }
    }
  }

  private companion object {
    const val TOOLTIP_ANIM_DURATION = 500L
  }
}
