/*
 * Wraps a Material text field in a constraint layout and adds hint, helper and error text, an
 * optional password eye toggle, and padding that depends on focus. The constructor inflates the
 * binding, reads the XML attributes, and connects the inner edit text's focus, editor-action and
 * text-change callbacks to three nullable listener slots that callers fill later. Those callbacks
 * read the slots when each event happens. Typing clears any error that is shown, and focus or
 * content switches between two padding layouts. Text, input type, toggle icon, error and focus
 * survive view recreation through a custom saved state.
 */
package de.ixviren.ui.common

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getDrawable
import androidx.core.content.res.use
import bindings.BindingHolder
import bindings.BindingOwner
import com.google.android.material.textfield.TextInputEditText
import databinding.JoynTextInputLayoutBinding
import de.ixviren.ui.R
import io.reactivex.Observable
import reactive.textChanges
import utils.readBooleanCompat
import utils.writeBooleanCompat
import views.setVisible
import views.showKeyboard

class JoynTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    BindingOwner<JoynTextInputLayoutBinding> by BindingHolder<JoynTextInputLayoutBinding>() {
    /**
     * These pixel sizes are read once at construction. paddingDefault is used as the outer
     * padding, the end-icon inset and the fallback right padding. paddingFocused is the edit
     * text's top padding when the field is focused or filled.
     */
    private val paddingDefault: Int = resources.getDimensionPixelSize(R.dimen.edit_text_padding_default)
    private val paddingFocused: Int = resources.getDimensionPixelSize(R.dimen.edit_text_padding_focused)
    val editText: TextInputEditText
    /**
     * Set only from the XML attribute during init; it decides whether the eye toggle is wired and
     * which right padding the focused layout uses.
     */
    private var passwordToggleEnabled = false
    /**
     * Filled by the set... methods below and emptied by clearListeners; while a slot is null its
     * event is ignored.
     */
    private var textChangeListener: ((CharSequence) -> Unit)? = null
    private var focusChangeListener: ((Boolean) -> Unit)? = null
    private var doneClickListener: (() -> Unit)? = null

    init {
        bindViewBinding(JoynTextInputLayoutBinding.inflate(LayoutInflater.from(context), this))
        // The edit text is found by its tag inside the inflated input layout, so the layout must
        // contain a TextInputEditText with this tag or construction fails on the non-null
        // assignment.
        editText = binding.inputLayout.findViewWithTag<TextInputEditText>("edit_text")
        // The attributes are read before the toggle is set up, because passwordToggleEnabled must
        // hold its XML value by then; use recycles the typed array afterwards.
        context.theme.obtainStyledAttributes(attrs, R.styleable.JoynTextInputLayout, 0, 0).use { attributes ->
            binding.inputLayout.hint = attributes.getString(R.styleable.JoynTextInputLayout_hintText).orEmpty()
            passwordToggleEnabled = attributes.getBoolean(R.styleable.JoynTextInputLayout_passwordToggleEnabled, false)

            // The content description is only overwritten when the attribute is present.
            attributes.getString(R.styleable.JoynTextInputLayout_inputDescription)?.let {
                editText.contentDescription = it
            }
        }

        if (passwordToggleEnabled) {
            setupPasswordToggle()
        }

        // Tapping the surrounding input layout raises the keyboard for the inner edit text.
        binding.inputLayout.setOnClickListener {
            editText.showKeyboard()
        }

        // Returning false lets the edit text's own long-press handling still run after focus is
        // requested.
        editText.setOnLongClickListener {
            editText.requestFocus()
            false
        }

        // Order: the caller's listener hears the change first, then the padding switches, and the
        // keyboard is shown only on gaining focus.
        editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            focusChangeListener?.invoke(hasFocus)
            updatePadding(hasFocus)

            if (hasFocus) {
                editText.showKeyboard()
            }
        }

        // A hardware Enter key or the IME Done action counts as done. Enter arrives as a down and
        // an up event, and Done can arrive with a null event, so the listener fires only on a null
        // event or ACTION_DOWN, which is once per press. Returning done consumes both events.
        editText.setOnEditorActionListener { _, actionID, event ->
            val done = event?.keyCode == KeyEvent.KEYCODE_ENTER || actionID == EditorInfo.IME_ACTION_DONE
            if (done && (event == null || event.action == KeyEvent.ACTION_DOWN)) {
                doneClickListener?.invoke()
            }
            done
        }

        // This reads onTextChangeListener on each change, so a listener set after construction
        // still receives text; any edit also removes a shown error.
        addTextChangeWatcher {
            onTextChangeListener?.invoke(it)

            if (isErrorShown) {
                clearError()
            }
        }
    }

    /**
     * These are read-only views of the listener slots; writing goes through the set... methods.
     */
    val onFocusChangeListener: ((Boolean) -> Unit)?
        get() = focusChangeListener

    val onDoneClickedListener: (() -> Unit)?
        get() = doneClickListener

    val onTextChangeListener: ((CharSequence) -> Unit)?
        get() = textChangeListener

    val text: String
        get() = editText.text.toString()

    /**
     * Padding is recomputed on attach, so a field that already holds text, for example after a
     * restore, starts in the filled layout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val textLength = editText.text?.length ?: 0
        updatePadding(editText.hasFocus() || textLength > 0)

    }

    /**
     * States from other sources go straight to the superclass. The text is set before the error,
     * because setting the text runs the watcher that clears a shown error. The tag is restored
     * together with the icon so that a later save reads the same resource.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is InputSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        setText(state.text)
        editText.inputType = state.inputType
        editText.setSelection(state.text.length)
        binding.passwordToggleIcon.setImageResource(state.iconResId)
        binding.passwordToggleIcon.tag = state.iconResId
        if (state.errorText.isNotEmpty()) setError(state.errorText)
        if (state.focused) editText.requestFocus()
    }

    /**
     * When no error is shown, an empty error text is saved, and the restore path treats that as no
     * error.
     */
    override fun onSaveInstanceState(): Parcelable {
        return InputSavedState(super.onSaveInstanceState()).also {
            it.text = editText.text.toString()
            it.inputType = editText.inputType
            it.iconResId = passwordToggleIconResourceId
            it.errorText = binding.errorTextView.text.toString()
            it.focused = editText.isFocused
        }
    }

    fun setEndIconMode(endIconMode: Int) {
        binding.inputLayout.endIconMode = endIconMode
    }

    fun setEndIconDrawable(@DrawableRes drawableResId: Int) {
        // The drawable is wrapped in an InsetDrawable with a bottom inset of paddingDefault and no
        // other insets.
        binding.inputLayout.endIconDrawable = InsetDrawable(getDrawable(context, drawableResId), 0, 0, 0, paddingDefault)
    }

    fun setImeOptions(actionLabel: Int) {
        editText.imeOptions = actionLabel
    }

    fun setInputEnabled(value: Boolean) {
        binding.inputLayout.isEnabled = value
    }

    fun setOnFocusChangeListener(listener: ((Boolean) -> Unit)?) {
        focusChangeListener = listener
    }

    fun setOnDoneClickedListener(listener: (() -> Unit)?) {
        doneClickListener = listener
    }

    fun setOnTextChangeListener(listener: ((CharSequence) -> Unit)?) {
        textChangeListener = listener
    }

    /**
     * Hint animation is turned off while the text is replaced, so the hint jumps to its final
     * place, and is turned back on afterwards. Null text counts as length 0. The text watchers run
     * as a result, so the text listener fires and any error is cleared.
     */
    fun setText(text: String?) {
        binding.inputLayout.setHintAnimationEnabled(false)
        editText.setText(text)
        updatePadding(editText.hasFocus() || text?.length ?: 0 > 0)
        binding.inputLayout.setHintAnimationEnabled(true)
    }

    /**
     * Blank helper text, such as spaces only, hides the view with GONE, but the text is still
     * stored.
     */
    fun setHelperText(helperText: String) {
        binding.helperTextView.visibility = if (helperText.isNotBlank()) View.VISIBLE else View.GONE
        binding.helperTextView.text = helperText
    }

    /**
     * Only the three caller listeners are dropped; the internal watchers for error clearing and
     * the toggle stay registered.
     */
    fun clearListeners() {
        focusChangeListener = null
        doneClickListener = null
        textChangeListener = null
    }

    /**
     * clearError and setError keep the error text, its visibility and the field background in
     * step. isErrorShown reads only the text, so setError("") shows the view yet counts as no
     * error.
     */
    fun clearError() {
        binding.errorTextView.text = ""
        binding.errorTextView.setVisible(false)
        binding.inputLayout.setBackgroundResource(R.drawable.edit_text_background)
    }

    fun setError(errorText: String) {
        binding.errorTextView.text = errorText
        binding.errorTextView.setVisible(true)
        binding.inputLayout.setBackgroundResource(R.drawable.edit_text_background_error)
    }

    fun textChanges(): Observable<CharSequence> = editText.textChanges()

    private val isErrorShown: Boolean
        get() = binding.errorTextView.text.isNotEmpty()

    /**
     * Each call adds one more watcher, and this class never removes them; init and
     * setupPasswordToggle each register one.
     */
    private fun addTextChangeWatcher(onTextChangedListener: (CharSequence) -> Unit) {
        editText.addTextChangedListener(TextChangeWatcher(onTextChangedListener))
    }

    /**
     * Empty and unfocused: the layout gets (d, 0, d, d) and the edit text none. Otherwise the
     * layout gets d on left, top and bottom and the edit text gets paddingFocused on top. The
     * right padding is the password dimen if the toggle is on, else 0 or d. Example with d=16 and
     * paddingFocused=24: (16,0,16,16)/(0,0,0,0) versus (16,16,right,16)/(0,24,0,0). The field's
     * own text is checked too, so false with text present still gives the filled layout.
     */
    private fun updatePadding(editTextHasFocus: Boolean) {
        val textHasLength = (editText.text?.length ?: 0) > 0
        val rightPadding: Int
        if (!editTextHasFocus && !textHasLength) {
            rightPadding = paddingDefault

            binding.inputLayout.setPadding(rightPadding, 0, rightPadding, rightPadding)
            editText.setPadding(0, 0, 0, 0)
        } else {
            rightPadding = when {
                passwordToggleEnabled -> resources.getDimensionPixelOffset(R.dimen.input_password_right_padding)
                binding.inputLayout.L() -> 0
                else -> paddingDefault
            }

            binding.inputLayout.setPadding(paddingDefault, paddingDefault, rightPadding, paddingDefault)
            editText.setPadding(0, paddingFocused, 0, 0)
        }
    }

    /**
     * The field starts masked, and the eye icon is visible only while there is text.
     */
    private fun setupPasswordToggle() {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        addTextChangeWatcher {
            binding.passwordToggleIcon.setVisible(it.isNotEmpty())
        }
        binding.passwordToggleIcon.setOnClickListener { togglePasswordVisibility() }
    }

    /**
     * The field counts as revealed only when inputType is exactly TYPE_CLASS_TEXT; any other
     * value, including the masked one from setup, switches it to plain text. The tag mirrors the
     * icon because onSaveInstanceState reads the resource from it. The selection is then moved to
     * the end of the text.
     */
    private fun togglePasswordVisibility() {
        if (editText.inputType == InputType.TYPE_CLASS_TEXT) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.passwordToggleIcon.setImageResource(R.drawable.ic_eye_default)
            binding.passwordToggleIcon.tag = R.drawable.ic_eye_default
        } else {
            editText.inputType = InputType.TYPE_CLASS_TEXT
            binding.passwordToggleIcon.setImageResource(R.drawable.ic_eye_active)
            binding.passwordToggleIcon.tag = R.drawable.ic_eye_active
        }
        editText.setSelection(editText.text?.length ?: 0)
    }

    /**
     * Falls back to the default eye when no tag has been set yet, that is before the first toggle
     * or restore.
     */
    private val passwordToggleIconResourceId: Int
        get() = (binding.passwordToggleIcon.tag as Int?) ?: R.drawable.ic_eye_default

    /**
     * Fields are written and read in the same order: text, inputType, iconResId, errorText,
     * focused. Any change needs the same change in both the Parcel constructor and writeToParcel.
     * Null strings read back as empty.
     */
    private class InputSavedState : BaseSavedState {
        var text: String = ""
        var inputType: Int = 0
        var iconResId: Int = 0
        var focused: Boolean = false
        var errorText: String = ""

        /**
         * Used when saving; it wraps the superclass state.
         */
        constructor(parcelable: Parcelable?) : super(parcelable)

        constructor(parcel: Parcel) : super(parcel) {
            text = parcel.readString() ?: ""
            inputType = parcel.readInt()
            iconResId = parcel.readInt()
            errorText = parcel.readString() ?: ""
            focused = parcel.readBooleanCompat()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
            out.writeInt(inputType)
            out.writeInt(iconResId)
            out.writeString(errorText)
            out.writeBooleanCompat(focused)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InputSavedState?> = object : Parcelable.Creator<InputSavedState?> {
                override fun createFromParcel(parcel: Parcel): InputSavedState {
                    return InputSavedState(parcel)
                }

                override fun newArray(size: Int): Array<InputSavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
