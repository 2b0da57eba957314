/*
 * Wraps an inflated text-input layout in a FrameLayout that adds a hint from XML attributes, an
 * optional password visibility toggle, an error line and padding that follows focus and content.
 * The init block inflates the layout, reads the styled attributes and wires text and focus
 * listeners onto the inner edit text; those listeners drive the padding, the toggle icon's
 * visibility and the clearing of errors. Callers observe the text through focus callbacks, getText
 * and an Rx observable. SavedState carries text, input type, toggle icon, error and focus across
 * recreation, and the toggle icon's tag is where the current icon resource is remembered for
 * saving.
 */
package de.ixviren.personalisation.ui

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.util.AttributeSet
import android.widget.FrameLayout

import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.widget.RxTextView

import de.ixviren.personalisation.R
import de.renmezo.pluggable.core.ui.inflate
import de.renmezo.pluggable.core.ui.isVisible
import de.renmezo.pluggable.core.ui.requestFocusIfNeeded

import io.reactivex.Observable

import kotlinx.android.synthetic.main.layout_text_input.*

import kotlin.jvm.JvmOverloads

class JoynTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    private val defaultPadding = resources.getDimensionPixelSize(R.dimen.edit_text_padding_default)
    private val focusedPadding = resources.getDimensionPixelSize(R.dimen.edit_text_padding_focused)
    /**
     * Set by callers and invoked before the padding update on every focus change of the edit text.
     */
    private var focusChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Read once from XML during init; when false, no toggle listeners are attached.
     */
    private var passwordToggleEnabled = false

    private val editText: TextInputEditText

    init {
        addView(inflate(R.layout.layout_text_input))
        // The inflated layout must contain a view tagged edit_text, since the field is found by
        // tag rather than by id.
        editText = input_layout.findViewWithTag("edit_text")

        // The TypedArray is recycled in finally, so it is released even if reading an attribute
        // throws; a missing hint becomes an empty string.
        context.theme.obtainStyledAttributes(attrs, R.styleable.JoynTextInputLayout, 0, 0).apply {
            try {
                input_layout.hint = getString(R.styleable.JoynTextInputLayout_hintText) ?: ""
                passwordToggleEnabled = getBoolean(R.styleable.JoynTextInputLayout_passwordToggleEnabled, false)
            } finally {
                recycle()
            }
        }

        if (passwordToggleEnabled) {
            // A toggle-enabled field starts hidden, and its eye icon is shown only while the text
            // is non-empty.
            editText.inputType = TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD
            addTextListener {
                password_toggle_icon.isVisible = it.isNotEmpty()
            }
            password_toggle_icon.setOnClickListener { togglePasswordVisibility() }
        }

        // Tapping anywhere in the container moves focus into the edit text.
        input_layout.setOnClickListener { editText.requestFocusIfNeeded() }
        editText.setOnFocusChangeListener { _, hasFocus ->
            focusChangeListener?.invoke(hasFocus)
            updatePadding(hasFocus)
            if (hasFocus)
                editText.requestFocusIfNeeded()
        }
        // Any edit removes a visible error, so an error set by setError lasts only until the user
        // types.
        addTextListener {
            if (error_text_view.text.isNotEmpty())
                clearError()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applies the raised padding on attach when the text already has content, for example
        // after a restore, not only when focused.
        updatePadding(editText.hasFocus() || editText.text?.length ?: 0 > 0)
    }

    /**
     * Focused or non-empty: the container gets defaultPadding on all four sides and the edit text
     * gets focusedPadding on top; otherwise both top paddings are 0.
     */
    private fun updatePadding(focused: Boolean) {
        if (focused || (editText.text?.length ?: 0) > 0) {
            input_layout.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
            editText.setPadding(0, focusedPadding, 0, 0)
        } else {
            input_layout.setPadding(defaultPadding, 0, defaultPadding, defaultPadding)
            editText.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Each call adds another watcher; none are ever removed.
     */
    private fun addTextListener(function: (CharSequence) -> Unit) {
        editText.addTextChangedListener(CallbackTextWatcher(function))
    }

    fun setOnFocusChangeListener(onFocusChangeListener: (Boolean) -> Unit) {
        focusChangeListener = onFocusChangeListener
    }

    fun setError(text: String) {
        error_text_view.text = text
        error_text_view.isVisible = true
        input_layout.setBackgroundResource(R.drawable.edit_text_background_error)
    }

    fun clearError() {
        error_text_view.text = ""
        error_text_view.isVisible = false
        input_layout.setBackgroundResource(R.drawable.edit_text_background)
    }

    /**
     * Returns a plain String rather than the live Editable.
     */
    fun getText(): String {
        return "${editText.text}"
    }

    /**
     * RxTextView emits the current text at once on subscribe, then every change.
     */
    fun textChanges(): Observable<CharSequence> = RxTextView.textChanges(editText)

    private fun togglePasswordVisibility() {
        // Only exactly TYPE_CLASS_TEXT counts as visible; any other input type is treated as
        // hidden and switched to plain text.
        if (editText.inputType == TYPE_CLASS_TEXT) {
            editText.inputType = TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD
            password_toggle_icon.setImageResource(R.drawable.ic_eye_default)
            password_toggle_icon.tag = R.drawable.ic_eye_default
        } else {
            editText.inputType = TYPE_CLASS_TEXT
            password_toggle_icon.setImageResource(R.drawable.ic_eye_active)
            password_toggle_icon.tag = R.drawable.ic_eye_active
        }
        // Moves the cursor to the end of the text after the input type switch.
        editText.setSelection(editText.text?.length ?: 0)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply {
            text = "${editText.text}"
            inputType = editText.inputType
            // Read from the icon's tag, which falls back to ic_eye_default before any toggle or
            // restore.
            iconResId = passwordToggleIconResourceId
            errorText = error_text_view.text.toString()
            focused = editText.isFocused
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Foreign state goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        editText.setText(state.text)
        editText.inputType = state.inputType
        editText.setSelection(state.text.length)
        password_toggle_icon.setImageResource(state.iconResId)
        password_toggle_icon.tag = state.iconResId
        // Restored after setText, because that call fires the watcher which would clear a visible
        // error.
        if (state.errorText.isNotEmpty())
            setError(state.errorText)
        if (state.focused)
            editText.requestFocus()
    }

    /**
     * The tag holds the drawable id last set by togglePasswordVisibility or
     * onRestoreInstanceState.
     */
    private val passwordToggleIconResourceId: Int
        get() = (password_toggle_icon.tag ?: R.drawable.ic_eye_default) as Int

    class SavedState : BaseSavedState {
        var text = ""
        var inputType = 0
        var iconResId = 0
        var errorText = ""
        var focused = false

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Fields are read in the same order writeToParcel writes them; null strings become empty.
         */
        constructor(parcel: Parcel) : super(parcel) {
            this.text = parcel.readString() ?: ""
            this.inputType = parcel.readInt()
            this.iconResId = parcel.readInt()
            this.errorText = parcel.readString() ?: ""
            // Focus travels as an int, 1 for true and 0 for false.
            this.focused = parcel.readInt() == 1
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(text)
            parcel.writeInt(inputType)
            parcel.writeInt(iconResId)
            parcel.writeString(errorText)
            parcel.writeInt(if (focused) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
                override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
            }
        }
    }
}
