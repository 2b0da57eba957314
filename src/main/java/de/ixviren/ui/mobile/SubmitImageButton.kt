/*
 * A FrameLayout that inflates a button layout and sets its text, background, image and padding
 * from styled attributes. Loading mode disables the button and swaps the text and image for a
 * spinner; the enabled state dims or restores the container. Loading and enabled state survive
 * save and restore through a Parcelable, and loading is read back from spinner visibility.
 */
package de.ixviren.ui.mobile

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
import androidx.core.content.ContextCompat
import de.ixviren.ui.R
import util.applyColor
import util.readBool
import util.writeBool
import views.isVisible
import views.setVisible

/**
 * Submit button with customisable text, image and a loading spinner.
 */
class SubmitImageButton @JvmOverloads constructor(
        context: Context,
        attributes: AttributeSet? = null,
        style: Int = 0
) : FrameLayout(context, attributes, style) {

    init {
        val attributesArray = context.theme.obtainStyledAttributes(attributes, R.styleable.SubmitImageButton, 0, 0)

        try {
            // Use custom layout or use placeholder template.
            val layoutResource = attributesArray.getResourceId(R.styleable.SubmitImageButton_layout, R.layout.layout_submit_image_button)
            // The inflated layout, custom or default, must contain button_text, button_container,
            // button_image and button_spinner, because every lookup here dereferences its result.
            // The following setLoading(false) also enables the button at full alpha.
            inflate(context, layoutResource, this)

            // Remove loading spinner, if shown.
            setLoading(false)

            // Update background color (defaults to already included background color in layout).
            val backgroundResource = attributesArray.getResourceId(R.styleable.SubmitImageButton_background, -1)

            // Add customisable button text.
            findViewById<TextView>(R.id.button_text).text = attributesArray.getString(R.styleable.SubmitImageButton_text) ?: ""
            // -1 is the no-value sentinel, so without the attribute the layout's own background
            // stays.
            if (backgroundResource != -1) findViewById<ConstraintLayout>(R.id.button_container).setBackgroundResource(backgroundResource)

            // Add customisable button image.
            val imageResource = attributesArray.getResourceId(R.styleable.SubmitImageButton_src, -1)
            if (imageResource != -1) findViewById<ImageView>(R.id.button_image).setBackgroundResource(imageResource)

            // Add customisable horizontal padding.
            findViewById<ConstraintLayout>(R.id.button_container).setPadding(
                    attributesArray.getDimensionPixelOffset(R.styleable.SubmitImageButton_button_padding_left, 0),
                    0,
                    attributesArray.getDimensionPixelOffset(R.styleable.SubmitImageButton_button_padding_right, 0),
                    0
            )
        } finally {
            // Recycled in finally, so the TypedArray is returned even when inflation or a lookup
            // throws.
            attributesArray.recycle()
        }
    }

    /**
     * There is no separate flag: loading is read from spinner visibility, which setLoading keeps
     * in step.
     */
    fun isLoading() = findViewById<View>(R.id.button_spinner).isVisible

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States that were not produced by this class's onSaveInstanceState go straight to the
        // superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Order matters. setLoading(false) re-enables the button, so the saved enabled flag is
        // applied afterwards. A saved state of not loading and disabled therefore ends disabled at
        // alpha 0.3.
        setLoading(state.isLoading)
        isEnabled = state.isEnabled
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            setLoadingState(this@SubmitImageButton.isLoading())
            setEnabledState(this@SubmitImageButton.isEnabled)
        }
    }

    fun setBackgroundColorResource(@ColorRes colorRes: Int) {
        // mutate gives this view its own drawable, so the tint does not spread to other views
        // sharing the same background resource.
        val backgroundDrawable = findViewById<ConstraintLayout>(R.id.button_container).background.mutate()
        backgroundDrawable.applyColor(ContextCompat.getColor(context, colorRes))
    }

    /** Override button text content description. */
    fun setContentDescription(contentDescription: String) {
        findViewById<TextView>(R.id.button_text).contentDescription = contentDescription
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // A disabled button is dimmed to 30 percent opacity, on the container only.
        findViewById<ConstraintLayout>(R.id.button_container).alpha = if (enabled) 1F else 0.3F
    }

    fun setLoading(isLoading: Boolean) {
        // Leaving loading always enables the button, whatever its state was before.
        isEnabled = !isLoading

        findViewById<View>(R.id.button_text).setVisible(!isLoading)
        findViewById<View>(R.id.button_image).setVisible(!isLoading)
        findViewById<View>(R.id.button_spinner).setVisible(isLoading)
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.button_text).text = text
    }

    fun setText(@StringRes resId: Int) {
        findViewById<TextView>(R.id.button_text).setText(resId)
    }

    private class SavedState : BaseSavedState {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }

        private var loading = false
        private var enabled = false

        val isLoading get() = loading
        /** Saved enabled state of the button. */
        val isEnabled get() = enabled

        /**
         * Reads in the same order that writeToParcel writes, loading then enabled; changing one
         * side alone scrambles the restored values.
         */
        constructor(parcel: Parcel) : super(parcel) {
            loading = parcel.readBool()
            enabled = parcel.readBool()
        }

        constructor(parcelable: Parcelable?) : super(parcelable)

        fun setLoadingState(isLoading: Boolean) {
            this.loading = isLoading
        }

        fun setEnabledState(isEnabled: Boolean) {
            this.enabled = isEnabled
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)

            parcel.writeBool(loading)
            parcel.writeBool(enabled)
        }
    }
}
