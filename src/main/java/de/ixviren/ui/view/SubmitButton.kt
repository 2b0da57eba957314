/*
 * Button built on a FrameLayout that inflates a layout holding a container, a text and a spinner,
 * then applies styled attributes to them. Loading swaps the text for the spinner and disables the
 * button, and disabling dims the container. The loading state is read from the spinner's
 * visibility, and it is saved and restored together with the enabled flag.
 */
package de.ixviren.ui.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.callbacks.ContextCompat
import common.readBooleanCompat
import common.tintDrawable
import common.writeBooleanCompat
import androidx.core.view.isVisible
import de.ixviren.ui.R

class SubmitButton @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, style: Int = 0
) : FrameLayout(context, attributes, style) {

    init {
        // The typed array is recycled in the finally block even if inflating or a lookup throws.
        val typedArray = context.theme.obtainStyledAttributes(attributes, R.styleable.SubmitButton, 0, 0)

        try {
            // Whatever layout is used must contain button_container, button_text and
            // button_spinner, since every method finds them by id.
            val layoutResourceId = typedArray.getResourceId(R.styleable.SubmitButton_layout, R.layout.layout_submit_button)
            inflate(context, layoutResourceId, this)
            // Starts in the non-loading state, which also enables the button and sets full alpha.
            setLoading(false)

            // -1 means the attribute is absent, and the container then keeps the layout's own
            // background.
            val background = typedArray.getResourceId(R.styleable.SubmitButton_background, -1)
            findViewById<TextView>(R.id.button_text).text = typedArray.getString(R.styleable.SubmitButton_text) ?: ""

            if (background != -1) {
                findViewById<FrameLayout>(R.id.button_container).setBackgroundResource(background)
            }

            val textColor = typedArray.getColor(R.styleable.SubmitButton_textColor, -1)

            // hasValue is needed because -1 is also a real colour (opaque white), so the returned
            // default cannot tell a missing attribute apart.
            if (typedArray.hasValue(R.styleable.SubmitButton_textColor)) {
                findViewById<TextView>(R.id.button_text).setTextColor(textColor)
            }

            // Only the horizontal padding comes from attributes; top and bottom are forced to 0,
            // replacing any vertical padding in the layout.
            findViewById<FrameLayout>(R.id.button_container).setPadding(
                typedArray.getDimensionPixelOffset(R.styleable.SubmitButton_button_padding_left, 0),
                0,
                typedArray.getDimensionPixelOffset(R.styleable.SubmitButton_button_padding_right, 0),
                0
            )
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Derived from the spinner's visibility, so there is no separate field to keep in sync with
     * setLoading.
     */
    val isLoading: Boolean
        get() = findViewById<View>(R.id.button_spinner).isVisible

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)

            // Order matters: setLoading sets isEnabled to the opposite of loading, and the saved
            // enabled flag then overrides that.
            setLoading(state.loading)
            this.isEnabled = state.enabled
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // Wraps the superclass state so the restore path can unwrap it again.
        val savedState = SavedState(superState)

        savedState.loading = this.isLoading
        savedState.enabled = this.isEnabled

        return savedState
    }

    fun setBackgroundColorResource(@ColorRes color: Int) {
        // mutate keeps the tint from reaching other users of the same drawable; the container must
        // already have a background.
        val drawable = findViewById<FrameLayout>(R.id.button_container).background.mutate()
        drawable.tintDrawable(ContextCompat.resolveColor(context, color))
    }

    fun setContentDescription(contentDescription: String) {
        findViewById<TextView>(R.id.button_text).contentDescription = contentDescription
    }

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        // A disabled button is drawn at 30% opacity, and an enabled one at full opacity.
        findViewById<FrameLayout>(R.id.button_container).alpha = if (isEnabled) {
            1.0F
        } else {
            0.3F
        }
    }

    fun setLoading(isLoading: Boolean) {
        // A loading button cannot be pressed; clearing loading re-enables it even if it was
        // disabled before.
        isEnabled = !isLoading
        findViewById<View>(R.id.button_text).isVisible = !isLoading
        findViewById<View>(R.id.button_spinner).isVisible = isLoading
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.button_text).text = text
    }

    fun setText(@StringRes text: Int) {
        findViewById<TextView>(R.id.button_text).setText(text)
    }

    /**
     * Parcel order is loading, then enabled, and the reading constructor and writeToParcel must
     * keep the same order.
     */
    private class SavedState : BaseSavedState {

        var loading: Boolean = false
        var enabled: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            loading = parcel.readBooleanCompat()
            enabled = parcel.readBooleanCompat()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeBooleanCompat(this.loading)
            out.writeBooleanCompat(this.enabled)
        }

        private class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel) = SavedState(source)

            override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
        }

        companion object {
            /**
             * Parcelable needs a static CREATOR field for the framework to rebuild this state.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }
}
