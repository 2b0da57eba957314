/*
 * Builds a composite text field around a Material TextInputLayout and its tagged
 * TextInputEditText. It adds its own error and helper text views, an optional password visibility
 * toggle, and padding that switches between a collapsed and an expanded layout. Styled attributes
 * are read once in init, where listeners also forward text, focus and done events to the public
 * callback properties and clear errors. updatePadding runs on focus change, on attach and when
 * text is set through the text property, and works from focus, emptiness and end icon state. Text,
 * input type, toggle icon, error and focus are kept across state saving by SavedState, whose
 * parcel read order must match its write order.
 */
package de.ixviren.ui.view

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import de.ixviren.ui.R
import common.readBooleanCompat
import common.writeBooleanCompat
import inputbinding.JoynTextInputLayoutBinding
import viewext.TextWatcherAdapter
import viewext.setVisible
import viewext.showKeyboard

class JoynTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: JoynTextInputLayoutBinding =
        JoynTextInputLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The inflated layout must contain a TextInputEditText tagged EDIT_TEXT_TAG; if
     * findViewWithTag finds none, assigning null to this non-null property throws during
     * construction.
     */
    val editText: TextInputEditText = binding.textInputLayout.findViewWithTag(EDIT_TEXT_TAG)

    private val defaultPadding = resources.getDimensionPixelSize(R.dimen.edit_text_padding_default)
    private val focusedPadding = resources.getDimensionPixelSize(R.dimen.edit_text_padding_focused)
    private var passwordToggleEnabled = false
    /**
     * The icon's tag holds the drawable id currently shown. It stays null until the first toggle
     * or restore, so it defaults to the ic_eye_default id.
     */
    private val passwordToggleIconResourceId
        get() = (binding.passwordToggleIcon.tag as Int?) ?: R.drawable.ic_eye_default

    var onTextChangeListener: ((CharSequence) -> Unit)? = null
    var onFocusChangeListener: ((isFocused: Boolean) -> Unit)? = null
    var onDoneClickedListener: Function0<Unit>? = null

    init {
        // The typed array is recycled in finally even if a read throws. A missing hint becomes an
        // empty string, and contentDescription is only set when inputDescription is given.
        context.theme.obtainStyledAttributes(attrs, R.styleable.JoynTextInputLayout, 0, 0).run {
            try {
                binding.textInputLayout.hint = getString(R.styleable.JoynTextInputLayout_hintText)
                    ?: ""

                passwordToggleEnabled =
                    getBoolean(R.styleable.JoynTextInputLayout_passwordToggleEnabled, false)

                getString(R.styleable.JoynTextInputLayout_inputDescription)
                    ?.let { editText.contentDescription = it }
            } finally {
                recycle()
            }
        }

        // This must run after the attributes are read because passwordToggleEnabled is set there.
        // The flag also changes the end padding chosen in updatePadding.
        if (passwordToggleEnabled) {
            setupPasswordToggle()
        }

        binding.textInputLayout.setOnClickListener {
            editText.showKeyboard()
        }

        // Returning false lets the default long-click handling, such as text selection, continue
        // after focus is requested.
        editText.setOnLongClickListener {
            editText.requestFocus()
            false
        }

        editText.setOnFocusChangeListener { _, hasFocus ->
            onFocusChangeListener?.invoke(hasFocus)
            updatePadding(hasFocus)

            if (hasFocus) {
                editText.showKeyboard()
            }
        }

        // Handles both a hardware Enter key and the IME done action. For key events the callback
        // fires only on ACTION_DOWN, so the matching key up does not fire it again. An IME action
        // with a null event fires it once. Returning true consumes both down and up.
        editText.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    onDoneClickedListener?.invoke()
                }
                true
            } else {
                false
            }
        }

        // hasText() checks the error view's text, so clearError only runs while an error text is
        // present.
        addOnTextChangeListener { text ->
            onTextChangeListener?.invoke(text)

            if (hasText()) {
                // A shown error is cleared as soon as the text changes.
                clearError()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Uses the expanded padding when the field is focused or already holds text, for example
        // text restored before attach.
        updatePadding(hasFocus = editText.hasFocus() || editText.text?.isNotEmpty() == true)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // The fields filled here are written by SavedState.writeToParcel in a fixed order that its
        // Parcel constructor reads back.
        return SavedState(superState).apply {
            text = editText.text.toString()
            inputType = editText.inputType
            iconResId = passwordToggleIconResourceId
            error = binding.errorTextView.text.toString()
            isFocused = editText.isFocused
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        // Assigns through the text property setter, which suppresses hint animation and
        // recalculates padding.
        text = state.text

        editText.apply {
            inputType = state.inputType
            // Places the cursor after the restored text.
            setSelection(state.text.length)
        }

        binding.passwordToggleIcon.apply {
            setImageResource(state.iconResId)
            tag = state.iconResId
        }

        // An empty saved error means none was shown, so setError is skipped and the normal
        // background stays.
        if (state.error.isNotEmpty()) {
            setError(state.error)
        }

        if (state.isFocused) {
            editText.requestFocus()
        }
    }

    /**
     * Sets an error message and makes the error message visible. Also sets the borders to error state.
     */
    fun setError(text: String) {
        binding.errorTextView.text = text
        binding.errorTextView.setVisible(true)
        binding.textInputLayout.setBackgroundResource(R.drawable.edit_text_background_error)
    }

    /**
     * Sets an helper message or hides it if the [helperText] is empty or blank.
     */
    fun setHelperText(helperText: String) {
        // Blank text hides the view, but the text is still assigned.
        binding.helperTextView.isVisible = helperText.isNotBlank()
        binding.helperTextView.text = helperText
    }

    /**
     * Clears any set error message, hides the error message and resets the borders.
     */
    fun clearError() {
        binding.errorTextView.text = ""
        binding.errorTextView.setVisible(false)
        binding.textInputLayout.setBackgroundResource(R.drawable.edit_text_background)
    }

    var text: String?
        get() = editText.text.toString()
        set(value) {
            // The hint is not animated while the text is set.
            binding.textInputLayout.isHintAnimationEnabled = false
            editText.setText(value)
            // Expanded padding is used when focused or when the new value is non-empty; a null
            // value counts as length 0.
            updatePadding(hasFocus = editText.hasFocus() || (value?.length ?: 0) > 0)
            // Reenable it again
            binding.textInputLayout.isHintAnimationEnabled = true
        }

    fun setEndIconDrawable(@DrawableRes resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId)
        // The drawable is inset at the bottom by defaultPadding and not at all on the other sides.
        val insetDrawable = InsetDrawable(drawable, 0, 0, 0, defaultPadding)

        binding.textInputLayout.setEndIconDrawable(insetDrawable)
    }

    fun setEndIconMode(endIconMode: Int) {
        binding.textInputLayout.endIconMode = endIconMode
    }

    fun setImeOptions(action: Int) {
        editText.setImeOptions(action)
    }

    fun setInputEnabled(isEnabled: Boolean) {
        binding.textInputLayout.isEnabled = isEnabled
    }

    private fun addOnTextChangeListener(onTextChangedListener: (CharSequence) -> Unit) {
        editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is forwarded as an empty string, so listeners always receive
                // non-null text.
                onTextChangedListener(s ?: "")
            }
        })
    }

    private fun hasText() = binding.errorTextView.text.isNotEmpty()

    /**
     * Unfocused and empty gives the collapsed layout: the layout gets a top padding of 0 and the
     * edit text gets no padding. Any other case gives the layout a top padding of defaultPadding
     * and the edit text a top padding of focusedPadding. For the end padding, the password toggle
     * wins over a visible end icon, which gets 0; otherwise defaultPadding is used.
     */
    private fun updatePadding(hasFocus: Boolean) {
        val hasNoText = (editText.text?.isEmpty() ?: true)
        if (!hasFocus && hasNoText) {
            binding.textInputLayout.setPadding(
                defaultPadding,
                0,
                defaultPadding,
                defaultPadding
            )
            editText.setPadding(0, 0, 0, 0)
        } else {
            val endPadding =
                when {
                    passwordToggleEnabled -> {
                        resources.getDimensionPixelOffset(R.dimen.input_password_right_padding)
                    }
                    binding.textInputLayout.isEndIconVisible -> {
                        0
                    }
                    else -> {
                        defaultPadding
                    }
                }
            binding.textInputLayout.setPadding(
                defaultPadding,
                defaultPadding,
                endPadding,
                defaultPadding
            )
            editText.setPadding(0, focusedPadding, 0, 0)
        }
    }

    private fun setupPasswordToggle() {
        // Set InputType to TYPE_TEXT_VARIATION_PASSWORD
        editText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Show icon if there is text
        addOnTextChangeListener { binding.passwordToggleIcon.setVisible(it.isNotEmpty()) }

        // Toggle password visibility on icon click
        binding.passwordToggleIcon.setOnClickListener { togglePasswordVisibility() }
    }

    private fun togglePasswordVisibility() {
        // Only a plain TYPE_CLASS_TEXT counts as revealed. Any other input type, including the
        // initial password type, switches to revealed. The tag mirrors the icon so that
        // onSaveInstanceState can store it.
        if (editText.inputType == InputType.TYPE_CLASS_TEXT) {
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.passwordToggleIcon.setImageResource(R.drawable.ic_eye_default)
            binding.passwordToggleIcon.tag = R.drawable.ic_eye_default
        } else {
            editText.inputType = InputType.TYPE_CLASS_TEXT
            binding.passwordToggleIcon.setImageResource(R.drawable.ic_eye_active)
            binding.passwordToggleIcon.tag = R.drawable.ic_eye_active
        }

        // Puts the cursor back at the end after the input type changes; a null text gives position
        // 0.
        editText.setSelection(editText.text?.length ?: 0)
    }

    companion object {
        private const val EDIT_TEXT_TAG = "edit_text"
    }

    private class SavedState : BaseSavedState {
        /**
         * Reads fields in the same order that writeToParcel writes them; null strings become
         * empty.
         */
        constructor(parcel: Parcel) : super(parcel) {
            text = parcel.readString().orEmpty()
            inputType = parcel.readInt()
            iconResId = parcel.readInt()
            error = parcel.readString().orEmpty()
            isFocused = parcel.readBooleanCompat()
        }

        constructor(parcelable: Parcelable?) : super(parcelable)

        /**
         * The framework uses this CREATOR to rebuild SavedState instances from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }

        var text = ""
        var inputType = 0
        var iconResId = 0
        var error = ""
        var isFocused = false

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(text)
            parcel.writeInt(inputType)
            parcel.writeInt(iconResId)
            parcel.writeString(error)
            parcel.writeBooleanCompat(isFocused)
        }
    }
}
