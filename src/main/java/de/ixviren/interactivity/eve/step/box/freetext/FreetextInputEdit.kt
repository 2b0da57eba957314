/*
 * Wraps a single inflated text field and draws its rounded background, with the look chosen by
 * focus and content. updateStyle re-resolves the theme on each call, and the focus listener
 * triggers it on every focus change, so typing alone does not restyle. The remaining methods reach
 * the same EditText by id and forward hint, length, alignment, enabled state, input type and
 * keyboard calls to it. setInputType is deferred to a later run on the view's queue, and any
 * exception it raises is reported as non-fatal instead of propagating.
 */
package de.ixviren.interactivity.eve.step.box.freetext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import app.media.contextDpToPx
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import kotlin.jvm.JvmOverloads
import voting.ui.resolveTheme

class FreetextInputEdit @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0)
                : FrameLayout(context, attrs, defStyleAttr) {

    private val dsLazy = DesignSystem.get()
    private val ds : DesignSystem by dsLazy

    /**
     * The inflated layout is added before any XML children, so it becomes child 0, which
     * updateStyle styles.
     */
    init {
        val inflater = LayoutInflater.from(context)
        val inflated = inflater.inflate(R.layout.widget_freetext_input, this, false)
        this.addView(inflated)
    }

    /**
     * Both arguments are ignored; the whole style is recomputed from the field's current state.
     */
    private fun onFocusChanged(view : View, hasFocus : Boolean) {
        updateStyle()
    }

    fun addTextWatcher(editListener: TextWatcher) =
        findViewById<EditText>(R.id.plain_text_input).addTextChangedListener(editListener)

    fun hideKeyboard() {
        val editText = findViewById<EditText>(R.id.plain_text_input)
        // The lookup may find nothing, in which case the call does nothing.
        editText?.let {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }
    /**
     * onFinishInflate calls this only for XML inflation; when the view is created in code, the
     * caller must call it.
     */
    fun setupFocusListener() {
        findViewById<EditText>(R.id.plain_text_input).setOnFocusChangeListener { view, hasFocus ->  onFocusChanged(view, hasFocus)}
        updateStyle()
    }

    fun updateStyle() {
        val theme = resolveTheme()
        val themeTokens = ds.getTheme(theme)
        val editView = findViewById<EditText>(R.id.plain_text_input)

        val focused = editView.isFocused
        // The text is read at call time. For example, a field with text that is not focused gets
        // the default filled border, while a focused field gets the focused border whether or not
        // it is empty.
        val hasValues = editView.text.isNotEmpty()

        val backgroundColor : String
        val borderColor : Int
        if(focused || hasValues) {
            backgroundColor = if(focused) themeTokens.styles.input.backgroundColor.highlighted.initial else themeTokens.styles.input.backgroundColor.highlighted.initial
            borderColor = if (focused)
                ds.getColorInt(themeTokens.styles.input.borderColor.highlighted.focused)
            else
                ds.getColorInt(themeTokens.styles.input.borderColor.default.filled)
        } else {
            backgroundColor = themeTokens.styles.input.backgroundColor.highlighted.initial
            // Empty and unfocused: the stroke stays transparent
            borderColor = 0
        }

        // The radius is 16 dp on all corners; each corner takes an x and a y value, giving eight
        // entries.
        val rad = context.contextDpToPx(16).toFloat()
        val radiusArray = floatArrayOf(
            rad, rad, //left upper corner
            rad, rad, //right upper corner
            rad, rad, //right lower corner
            rad, rad //left lower corner
        )
        val shape = GradientDrawable()
        shape.cornerRadii = radiusArray
        shape.setColor(ds.getColorInt(backgroundColor))
        // The stroke width is fixed at 2 dp, and its color is the one chosen above.
        shape.setStroke(context.contextDpToPx(2), borderColor)

        editView.apply {
            ds.applyTypography(this, themeTokens.styles.bodytext.small)
            // The text color always uses the focused token, with high emphasis, whatever the
            // state.
            ds.applyTextColor(this, themeTokens.styles.input.textColor.highlighted.focused, themeTokens.emphasis.high)
            setHintTextColor(ds.parseColor(themeTokens.styles.input.textColor.highlighted.initial, themeTokens.emphasis.medium))
        }
        val rootView = getChildAt(0)
        rootView.background = shape
    }

    fun getText() : String = findViewById<EditText>(R.id.plain_text_input).text.toString()
    fun requestInputFocus() { findViewById<EditText>(R.id.plain_text_input).requestFocus() }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupFocusListener()
    }

    fun setHint(label: String) = findViewById<EditText>(R.id.plain_text_input).setHint(label)
    fun setInputType(typeClassText: Int) {
        val editView = findViewById<EditText>(R.id.plain_text_input)
        // Posting defers the change until the view's message queue runs it.
        editView.post { setInputTypeSafely(editView, typeClassText) }
    }

    private fun setInputTypeSafely(editView: EditText, typeClassText: Int) {
        try {
            editView.inputType = typeClassText
        } catch (e: Exception) {
            ErrorReportRegistry.instance.report(InputTypeError(e))
        }
    }

    fun setIsEnabled(enabled : Boolean) { findViewById<EditText>(R.id.plain_text_input).isEnabled = enabled }
    fun setMaxLength(amount : Int) { findViewById<EditText>(R.id.plain_text_input).apply {
        // This replaces every existing input filter with a single length limit.
        filters = arrayOf(InputFilter.LengthFilter(amount))
    } }
    fun setTextAlignement(alignement : Int) { findViewById<EditText>(R.id.plain_text_input).textAlignment = alignement }

    private class InputTypeError(cause: Throwable) : NonFatalReport.ImportantReport(cause)
}
