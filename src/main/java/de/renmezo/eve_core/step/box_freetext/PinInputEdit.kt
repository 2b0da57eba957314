/*
 * Builds a row of one-character input fields and treats them as a single PIN entry. setMaxLength
 * rebuilds the row with one field per allowed character, using the input type stored by any
 * earlier setInputType call. While the user types, each field moves focus forward after a
 * character and back after a deletion, then notifies the registered listener. getInput joins the
 * fields' text in row order.
 */
package de.renmezo.eve_core.step.box_freetext

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import de.renmezo.eve_core.R
import utils.DimensionUtils

/**
 * [PinInputEdit] renders a [FreetextInputEdit] for every number demanded by the user. User input
 * will be redistributed across all text fields and then get concatenated together at the
 * [PinInputEdit.getInput] call.
 */
class PinInputEdit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Represents the current [FreetextInputEdit] that is currently displayed in focus.
     */
    private var currentEdit: FreetextInputEdit? = null

    /**
     * The starting value of -1 never equals a requested length, so the first setMaxLength call
     * always builds the fields.
     */
    private var maxLength = -1

    /**
     * Stays null until setInputType is called; fields are then built with TYPE_CLASS_TEXT.
     */
    private var inputType: Int? = null

    /**
     * Every text change in any field invokes this, so setTextChangeListener must be called before
     * the user can type.
     */
    private lateinit var textChangeListener: () -> Unit

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.widget_pin_input, this, false))
    }

    private fun focusEdit(index: Int) {
        // An index outside the row, such as -1 from the first field or the field count from the
        // last one, matches no tag, so focus stays where it is.
        findViewWithTag<FreetextInputEdit>("edit$index")?.let { editText ->
            currentEdit = editText
            editText.requestInputFocus()
        }
    }

    fun hideKeyboard() {
        currentEdit?.let {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    fun getInput(): String {
        // Assumes the inflated layout's root is child 0 and is a LinearLayout holding only the
        // fields. With no fields built, the result is an empty string.
        val container = getChildAt(0) as LinearLayout
        var textInEdit = ""
        (0 until container.childCount).forEach {
            textInEdit += (container.getChildAt(it) as FreetextInputEdit).text.toString()
        }
        return textInEdit
    }

    fun setInputType(typeClassNumber: Int) {
        // This only stores the value; it reaches the fields only when setMaxLength next rebuilds
        // them with a different length.
        inputType = typeClassNumber
    }

    fun setMaxLength(amount: Int) {
        // Repeating the current length keeps the existing fields, so an input type set since then
        // is not applied.
        if (amount == maxLength) return
        maxLength = amount
        val container = getChildAt(0) as LinearLayout
        container.removeAllViews()
        val spacingBetweenPx = DimensionUtils.dpToPx(context, 8)
        (0 until amount).forEach { i ->
            val edit = FreetextInputEdit(context).apply {
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    // Each field, the first included, gets an 8dp left margin, which also indents
                    // the whole row.
                    setMargins(spacingBetweenPx, 0, 0, 0)
                }
                // Each field holds one character, which is what lets every keystroke trigger a
                // focus move.
                setMaxLength(1)
                setTextAlignement(View.TEXT_ALIGNMENT_CENTER)
                setInputType(inputType ?: InputType.TYPE_CLASS_TEXT)
                tag = "edit$i"
                setHint("-")
                addTextWatcher(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                        // A deletion reports before greater than count, for example clearing "7"
                        // gives before 1 and count 0, so focus moves to the previous field.
                        if (before > count) {
                            focusEdit(i - 1)
                        }
                        // A field that still has a character after the change passes focus to the
                        // next one.
                        if (text.isNotEmpty()) {
                            focusEdit(i + 1)
                        }
                        textChangeListener()
                    }
                })
            }
            container.addView(edit)
            // Called only after the field has been added to the container.
            edit.setupFocusListener()
        }
    }

    fun setTextChangeListener(listener: () -> Unit) {
        this.textChangeListener = listener
    }
}
