/*
 * Draws a button from an inflated layout that shows either a text label or a spinner, and keeps
 * its loading and enabled state across recreation. Loading is not stored in a field; it is read
 * from the spinner's visibility, and setting it also sets enabled, which dims the container. Init
 * inflates the chosen layout and applies the XML background, text colour, horizontal padding and
 * text. Every accessor finds its child by id, so a layout given through the attribute must contain
 * button_container, button_text and button_spinner.
 */
package de.ixviren.ui.common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.res.use
import de.ixviren.ui.R
import utils.applyTint
import utils.readBooleanCompat
import utils.writeBooleanCompat
import views.isVisible
import views.setVisible

class SubmitButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Setting true disables the button and swaps the text for the spinner. Setting false
     * re-enables it, overriding an earlier setEnabled(false).
     */
    var isLoading: Boolean
        get() = findViewById<View>(R.id.button_spinner).isVisible()
        set(loading) {
            isEnabled = !loading
            findViewById<View>(R.id.button_text).setVisible(!loading)
            findViewById<View>(R.id.button_spinner).setVisible(loading)
        }

    /**
     * When disabled, the container shows at 0.3 alpha; when enabled, at full opacity.
     */
    override fun setEnabled(value: Boolean) {
        super.setEnabled(value)
        findViewById<View>(R.id.button_container).alpha = if (value) 1F else 0.3F
    }

    /**
     * Loading is restored before enabled because the loading setter rewrites enabled. With this
     * order, a saved state of loading false and enabled false stays disabled.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is ButtonSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        isLoading = state.loadingState
        isEnabled = state.enabledState
    }

    override fun onSaveInstanceState(): Parcelable {
        return ButtonSavedState(super.onSaveInstanceState()).also {
            it.loadingState = isLoading
            it.enabledState = isEnabled
        }
    }

    /**
     * The background is mutated first, so the tint applies to this drawable's own state rather
     * than to state shared with other users of the resource.
     */
    fun setBackgroundColorResource(colorRes: Int) {
        (findViewById<View>(R.id.button_container).background.mutate()).applyTint(getColor(context, colorRes))
    }

    /**
     * The description goes on the label view, not on the button itself.
     */
    fun setContentDescription(text: String) {
        findViewById<TextView>(R.id.button_text).contentDescription = text
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.button_text).text = text
    }

    fun setText(@StringRes textId: Int) {
        findViewById<TextView>(R.id.button_text).setText(textId)
    }

    /**
     * Two booleans, written and read in the same order: loading, then enabled.
     */
    private class ButtonSavedState : BaseSavedState {
        var loadingState: Boolean = false
        var enabledState: Boolean = false

        constructor(parcelable: Parcelable?) : super(parcelable)

        constructor(parcel: Parcel) : super(parcel) {
            loadingState = parcel.readBooleanCompat()
            enabledState = parcel.readBooleanCompat()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeBooleanCompat(loadingState)
            out.writeBooleanCompat(enabledState)
        }

        companion object {
            /**
             * This is the static CREATOR field that Parcelable requires.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ButtonSavedState?> = object : Parcelable.Creator<ButtonSavedState?> {
                override fun createFromParcel(parcel: Parcel): ButtonSavedState {
                    return ButtonSavedState(parcel)
                }

                override fun newArray(size: Int): Array<ButtonSavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    init {
        // The layout is inflated first because every later lookup needs its children. isLoading =
        // false then enables the button and shows the text.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SubmitButton, 0, 0).use { attributes ->
            inflate(context, attributes.getResourceId(R.styleable.SubmitButton_layout, R.layout.layout_submit_button), this)

            isLoading = false

            // -1 marks a missing background attribute, which leaves the layout's own background in
            // place.
            attributes.getResourceId(R.styleable.SubmitButton_background, -1).takeIf { it != -1 }?.let { resId ->
                findViewById<FrameLayout>(R.id.button_container).setBackgroundResource(resId)
            }
            // hasValue is checked instead of comparing with the default, because -1 is itself a
            // valid colour int.
            attributes.getColor(R.styleable.SubmitButton_textColor, -1).takeIf { attributes.hasValue(R.styleable.SubmitButton_textColor) }?.let { color ->
                findViewById<TextView>(R.id.button_text).setTextColor(color)
            }
            // Only left and right come from the attributes; top and bottom are set to 0, replacing
            // any padding the layout set.
            val rightPadding: Int = attributes.getDimensionPixelOffset(R.styleable.SubmitButton_button_padding_right, 0)
            val leftPadding: Int = attributes.getDimensionPixelOffset(R.styleable.SubmitButton_button_padding_left, 0)
            findViewById<FrameLayout>(R.id.button_container).setPadding(leftPadding, 0, rightPadding, 0)
            // A missing text attribute gives an empty label.
            findViewById<TextView>(R.id.button_text).text = attributes.getString(R.styleable.SubmitButton_text).orEmpty()
        }
    }
}
