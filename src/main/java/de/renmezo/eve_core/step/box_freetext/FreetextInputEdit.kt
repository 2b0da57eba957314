/*
 * Wraps a single inflated text field in a FrameLayout and forwards text, input type, length limit,
 * hint, enabled state, alignment and keyboard hiding to the EditText with id plain_text_input.
 * Each method looks that EditText up again on every call instead of keeping a reference. Styling
 * depends on focus: after XML inflation, onFinishInflate installs a focus listener and runs
 * updateStyling once. updateStyling then builds a rounded background for the inflated child whose
 * border reflects focus and whether the field holds text.
 */
package de.renmezo.eve_core.step.box_freetext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import s90.DimensionUtils
import u90.ThemeResolver

class FreetextInputEdit @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val designSystem = DesignSystem.getInstance()!!

    init {
        // attachToRoot is false so the inflated root is added explicitly and becomes child 0,
        // which updateStyling later gives its background.
        addView(LayoutInflater.from(context).inflate(R.layout.widget_freetext_input, this, false))
    }

    private fun onFocusChange(view: View, hasFocus: Boolean) {
        updateStyling()
    }

    fun getText(): String
    {
        return findViewById<EditText>(R.id.plain_text_input).text.toString()
    }

    fun addTextWatcher(editListener : TextWatcher)
    {
        findViewById<EditText>(R.id.plain_text_input).addTextChangedListener(editListener)
    }

    fun setInputType(typeClassText : Int)
    {
        findViewById<EditText>(R.id.plain_text_input).inputType = typeClassText
    }

    fun setMaxLength(amount : Int)
    {
        // Replaces every existing filter on the field with this one length limit, so with amount
        // 50 typing or pasting past 50 characters is cut off.
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(amount))
        findViewById<EditText>(R.id.plain_text_input).filters = filters
    }

    fun hideKeyboard()
    {
        val textBox = findViewById<EditText>(R.id.plain_text_input)
        if(textBox != null)
        {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(textBox.windowToken, 0)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupFocusListener()
    }

    /**
     * onFinishInflate calls this only for XML inflation, so a view built in code must call it
     * itself to get focus-driven styling.
     */
    fun setupFocusListener() {
        this.findViewById<EditText>(R.id.plain_text_input).setOnFocusChangeListener(this::onFocusChange)

        updateStyling()
    }

    fun updateStyling() {

        val input = this.findViewById<EditText>(R.id.plain_text_input)

        val design = designSystem.getDesign(ThemeResolver.resolveTheme(this))
        // One 16 dp radius, converted to pixels, is used for all four corners.
        val radius = DimensionUtils.dpToPx(context, 16).toFloat()
        val focused = input.isFocused
        val hasContents = input.text.isNotEmpty()

        val backgroundColor =
                when {
                    focused -> design.styles().input.backgroundColor.highlighted.initial
                    hasContents -> design.styles().input.backgroundColor.highlighted.initial
                    else -> design.styles().input.backgroundColor.highlighted.initial
                }

        // Focus takes precedence over content; an empty unfocused field gets a transparent border,
        // though the 2 dp stroke width is still drawn.
        val strokeColor =
                when {
                    focused -> designSystem.resolveColorWithDefaults(design.styles().input.borderColor.highlighted.focused)
                    hasContents -> designSystem.resolveColorWithDefaults(design.styles().input.borderColor.default.filled)
                    else -> Color.TRANSPARENT
                }

        val drawable = GradientDrawable()
        // GradientDrawable expects eight values, an x and y radius for each corner from top-left
        // clockwise.
        drawable.cornerRadii = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
        )

        drawable.setColor(designSystem.resolveColorWithDefaults(backgroundColor))
        drawable.setStroke(DimensionUtils.dpToPx(context, 2), strokeColor)

        designSystem.applyTypography(input, design.styles().bodytext.small)
        designSystem.setTextColor(input, design.styles().input.textColor.highlighted.focused, design.opacity().high)
        // The hint shares the text color resource but uses medium opacity, while typed text uses
        // high opacity.
        input.setHintTextColor(designSystem.parseColor(design.styles().input.textColor.highlighted.initial, design.opacity().medium))

        getChildAt(0).background = drawable
    }

    fun requestInputFocus() {
        findViewById<EditText>(R.id.plain_text_input).requestFocus()
    }

    fun setHint(label: String)
    {
        findViewById<EditText>(R.id.plain_text_input).hint = label
    }

    fun setIsEnabled(enabled : Boolean)
    {
        findViewById<EditText>(R.id.plain_text_input).isEnabled = enabled
    }

    fun setTextAlignement(alignement : Int)
    {
        findViewById<EditText>(R.id.plain_text_input).textAlignment = alignement
    }
}
