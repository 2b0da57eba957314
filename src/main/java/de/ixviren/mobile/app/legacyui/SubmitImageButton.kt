/*
 * Builds a button view from an inflated layout holding a text, an image, a loading spinner and a
 * container, configured from styled attributes. The loading state swaps the text and image for the
 * spinner and disables the button, and the enabled state dims the container. Both flags survive
 * configuration changes through SavedState, which onSaveInstanceState fills and
 * onRestoreInstanceState applies.
 */
package de.ixviren.mobile.app.legacyui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.ContextCompat
import app.core2.readBoolean
import common.tintDrawable
import app.core2.writeBoolean
import de.renmezo.prirodor.R
import androidx.core.view.isVisible
import app.ui.util.setVisibleConditional as setVisibleIf

class SubmitImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, de.ixviren.mobile.app.R.styleable.SubmitImageButton, 0, 0)
        try {
            // Attribute index 3 may replace the default layout; it must still provide the
            // button_text, button_image, button_spinner and button_container ids, since every
            // method looks them up by id.
            val layout = typedArray.getResourceId(3, R.layout.layout_submit_image_button)
            inflate(context, layout, this)
            // Runs after inflation because it reads the spinner and other children; this also
            // leaves the button enabled and the spinner hidden.
            setLoading(false)
            // -1 marks an absent attribute, so the layout's own background is kept.
            val backgroundLayout = typedArray.getResourceId(0, -1)
            val buttonTitle = typedArray.getString(5)

            findViewById<TextView>(R.id.button_text).text = buttonTitle ?: ""

            if (backgroundLayout != -1) {
                findViewById<ConstraintLayout>(R.id.button_container).setBackgroundResource(backgroundLayout)
            }

            val imageLayout = typedArray.getResourceId(4, -1)
            if (imageLayout != -1) {
                findViewById<ImageView>(R.id.button_image).setBackgroundResource(imageLayout)
            }

            // Attribute indices 1 and 2 give left and right padding, read as pixel offsets;
            // vertical padding is forced to 0.
            findViewById<ConstraintLayout>(R.id.button_container).setPadding(
                typedArray.getDimensionPixelOffset(1, 0),
                0,
                typedArray.getDimensionPixelOffset(2, 0),
                0
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if inflation throws.
            typedArray.recycle()
        }
    }

    val isLoading: Boolean
        get() = findViewById<View>(R.id.button_spinner).isVisible

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // setLoading also writes isEnabled, so the saved enabled flag is applied after it to win.
        setLoading(state.isLoading)
        isEnabled = state.isEnabled
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        return SavedState(superState).apply {
            isLoading = this@SubmitImageButton.isLoading
            isEnabled = this@SubmitImageButton.isEnabled
        }
    }

    fun setBackgroundColorResource(@ColorRes colorRes: Int) {
        // mutate() keeps the tint from spreading to other views sharing the same drawable state.
        val drawable = findViewById<ConstraintLayout>(R.id.button_container).background.mutate()
        val colorStateList = ContextCompat.getColor(context, colorRes)
        drawable.tintDrawable(colorStateList)
    }

    fun setContentDescription(contentDescription: String) {
        findViewById<TextView>(R.id.button_text).setContentDescription(contentDescription)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<ConstraintLayout>(R.id.button_container).alpha = if (enabled) 1f else 0.3f
    }

    /**
     * Loading disables the button, so setLoading(false) re-enables it even if setEnabled(false)
     * was called before.
     */
    fun setLoading(isLoading: Boolean) {
        isEnabled = !isLoading
        findViewById<View>(R.id.button_text).setVisibleIf(!isLoading)
        findViewById<View>(R.id.button_image).setVisibleIf(!isLoading)
        findViewById<View>(R.id.button_spinner).setVisibleIf(isLoading)
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.button_text).text = text
    }

    fun setText(@StringRes textRes: Int) {
        findViewById<TextView>(R.id.button_text).setText(textRes)
    }

    private class SavedState : BaseSavedState {
        var isLoading = false
        var isEnabled = false

        internal constructor(superState: Parcelable?) : super(superState)
        /**
         * Reads the flags in the same order writeToParcel writes them; the two must change
         * together.
         */
        constructor(parcel: Parcel) : super(parcel) {
            isLoading = parcel.readBoolean()
            isEnabled = parcel.readBoolean()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeBoolean(isLoading)
            out.writeBoolean(isEnabled)
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }

        companion object {
            @JvmField val CREATOR = SavedStateCreator()
        }
    }
}
