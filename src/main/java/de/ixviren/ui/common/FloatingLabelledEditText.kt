/*
 * Wraps a tagged EditText from an inflated layout with a label that shrinks and moves up while the
 * field is focused and empty, and grows back when it loses focus. XML attributes set the hint, the
 * input type and the content description once, in init. Focus changes drive animateLabel, and
 * setValue snaps the label with setupLabelState; both share labelCollapsed and use the same end
 * values. For the PASSWORD type, a toggle flips the field between masked and plain text, and
 * setupIconColor tints the toggle's icon from focus and passwordVisible.
 */
package de.ixviren.ui.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.text.InputType.TYPE_CLASS_DATETIME
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.ixviren.ui.R
import gg0.setVisible
import w80.BindingHolder
import w80.BindingOwner
import x60.FloatingLabelledEditTextBinding

class FloatingLabelledEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), BindingOwner<FloatingLabelledEditTextBinding> by BindingHolder() {

    /**
     * Found by its tag, not through the binding, so every input change and listener in this class
     * goes to this view.
     */
    private val valueView: EditText
    private var passwordVisible = false

    enum class InputType {
        EMAIL,
        PASSWORD,
        NUMERIC,
        DATE,
        PLAIN_TEXT
    }

    var fieldValidator: (String) -> String? = { null }

    private var hintText = ""
    private var inputType: InputType = InputType.PLAIN_TEXT
    private var labelCollapsed: Boolean = false
    private var labelAnimator = AnimatorSet()

    var focusListener: ((Boolean) -> Unit)? = null

    /**
     * Null while the error view is hidden, even if it still holds text.
     */
    val errorMessage: String?
        get() = if (binding.fieldError.visibility == View.VISIBLE) binding.fieldError.text.toString() else null

    init {
        bindBinding(viewBinding = FloatingLabelledEditTextBinding.inflate(LayoutInflater.from(context), this))

        // Must run before the attribute block, which writes to valueView.
        valueView = findViewWithTag(INPUT_TAG)
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.FloatingLabelledEditText, 0, 0
        ).apply {
            try {
                hintText = getString(R.styleable.FloatingLabelledEditText_hint) ?: ""
                // The attribute's integer is used as an ordinal into InputType, so when it is
                // absent, 0 selects EMAIL rather than the field's PLAIN_TEXT default.
                inputType = InputType.values()[getInt(R.styleable.FloatingLabelledEditText_inputType, 0)]
                valueView.contentDescription = getString(R.styleable.FloatingLabelledEditText_edit_text_content_description) ?: ""
            } finally {
                recycle()
                // In finally, so the label and input type are applied even if reading an attribute
                // throws.
                binding.label.text = hintText
                applyInputType()
            }
        }

        valueView.setOnFocusChangeListener { view, hasFocus -> handleFocusChange(view, hasFocus) }

        binding.passwordToggle.apply {
            setVisible(inputType == InputType.PASSWORD)
            setOnClickListener { onPasswordToggleClick(this, it) }
            setOnFocusChangeListener { view, hasFocus ->
                onIconFocusChanged(view, hasFocus)
            }
        }
    }

    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        focusListener?.invoke(hasFocus)

        // Only an empty or whitespace-only field animates; with text present the label keeps its
        // current state.
        if (valueView.text.trim().isEmpty()) {
            if (hasFocus) {
                if (!labelCollapsed) {
                    labelCollapsed = true
                    animateLabel(true)
                }
            } else {
                // Expands on every focus loss without checking labelCollapsed, so it can animate
                // from collapsed values even when the label is already expanded.
                labelCollapsed = false
                animateLabel(false)
            }
        }
    }

    private fun animateLabel(collapsed: Boolean) {
        // Cancels any running transition so two animator sets never write padding and size at the
        // same time.
        labelAnimator.cancel()

        val animators = mutableListOf<Animator>()
        // Top padding in pixels: collapsing goes 24 to 11, expanding 11 to 24.
        ValueAnimator.ofInt(if (collapsed) 24 else 11, if (collapsed) 11 else 24).apply {
            addUpdateListener {
                updateLabelPadding(it)
            }
            animators.add(this)
        }

        // Text size in sp: collapsing goes 13.5 to 10, expanding 10 to 13.5.
        ValueAnimator.ofFloat(if (collapsed) 13.5f else 10f, if (collapsed) 10f else 13.5f).apply {
            addUpdateListener {
                updateLabelTextSize(it)
            }
            animators.add(this)
        }

        labelAnimator = AnimatorSet().apply {
            // Both animators use the default duration, so padding and size change in step under
            // one interpolator.
            playTogether(animators)
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun updateLabelPadding(valueAnimator: ValueAnimator) {
        val label = binding.label
        val paddingLeft = label.paddingLeft
        val paddingRight = label.paddingRight
        val paddingBottom = label.paddingBottom
        // Keeps left, right and bottom padding and replaces only the top padding with the animated
        // value.
        label.setPadding(paddingLeft, valueAnimator.animatedValue as Int, paddingRight, paddingBottom)
    }

    private fun updateLabelTextSize(va: ValueAnimator) {
        val label = binding.label
        label.textSize = va.animatedValue as Float
    }

    private fun onPasswordToggleClick(toggleLayout: FrameLayout, view: View) {
        if (passwordVisible) {
            passwordVisible = false
            toggleLayout.isSelected = false
            // Sets the whole input type, so the toggle always yields plain text or masked text,
            // whatever type was configured.
            valueView.inputType = TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD
        } else {
            passwordVisible = true
            toggleLayout.isSelected = true
            valueView.inputType = TYPE_CLASS_TEXT
        }
        // Recolours at once so the icon reflects the new passwordVisible state.
        setupIconColor(toggleLayout.isFocused)
    }

    private fun onIconFocusChanged(view: View, hasFocus: Boolean) {
        setupIconColor(hasFocus)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Posted so the bottom padding of 10 pixels is applied after the current pass, replacing
        // any bottom padding from XML.
        post {
            applyBottomPadding()
        }
    }

    private fun applyBottomPadding() {
        setPadding(paddingLeft, paddingTop, paddingRight, 10)
    }

    private fun applyInputType() {
        valueView.inputType = when (inputType) {
            InputType.PASSWORD -> TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD
            InputType.EMAIL -> TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            InputType.NUMERIC -> TYPE_CLASS_NUMBER
            InputType.DATE -> TYPE_CLASS_DATETIME
            else -> TYPE_CLASS_TEXT
        }
    }

    private fun setupIconColor(isFocused: Boolean) {
        // Focus takes priority; without focus, black, gray_dark or white follows passwordVisible.
        if (isFocused) {
            binding.icon.drawable.setTint(resources.getColor(R.color.black))
        } else if (!passwordVisible) {
            binding.icon.drawable.setTint(resources.getColor(R.color.gray_dark))
        } else {
            binding.icon.drawable.setTint(resources.getColor(R.color.white))
        }
    }

    /**
     * Jumps straight to the end values of animateLabel, without animating.
     */
    private fun setupLabelState(collapsed: Boolean) {
        val label = binding.label
        label.setPadding(label.paddingLeft, if (collapsed) 11 else 24, label.paddingRight, label.paddingBottom)
        label.textSize = if (collapsed) 10f else 13.5f
        labelCollapsed = collapsed
    }

    fun setValue(value: String?) {
        valueView.setText(value)
        // Null, empty or blank text expands the label; for example "  " gives false, and "a" gives
        // true, which collapses it.
        val textLength = value?.isNotBlank() ?: false

        setupLabelState(textLength)
    }

    fun setHintText(hintText: String) {
        this.hintText = hintText
        binding.label.text = hintText
    }

    fun setContentDescription(contentDescription: String) {
        this.valueView.contentDescription = contentDescription
    }

    fun setupChangeListener(textWatcher: TextWatcher) {
        // Adds to the field's watchers rather than replacing them, so each call registers one
        // more.
        valueView.addTextChangedListener(textWatcher)
    }

    fun setImeOption(option: Int) {
        valueView.imeOptions = option
    }

    fun setupImeListener(listener: TextView.OnEditorActionListener?) {
        // Replaces any earlier listener; null removes it.
        valueView.setOnEditorActionListener(listener)
    }

    companion object {
        // Tag of the input view inside the inflated layout
        private const val INPUT_TAG = "input"
    }
}
