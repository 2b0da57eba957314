/*
 * Builds a row of single-character boxes for entering a PIN and joins their contents into one
 * string. setInputType only records a type, which setMaxLength applies when it rebuilds the row
 * with one box per allowed character. Each box's watcher moves focus forward after a character is
 * typed and back after a deletion, then calls the listener from setTextChangeListener. getInput
 * reads the boxes in order, and hideKeyboard closes the keyboard for the box that focus was last
 * moved to.
 */
package de.ixviren.interactivity.eve.step.box.freetext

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

import app.media.contextDpToPx

import de.ixviren.interactivity.eve.R

class PinInputEdit : FrameLayout {
    /**
     * Only stored here; null means new boxes fall back to plain text.
     */
    private var inputType: Int? = null
    /**
     * Only moveFocus sets this, so hideKeyboard does nothing until focus has been moved at least
     * once.
     */
    private var focusedEdit: FreetextInputEdit? = null
    /**
     * Starts at -1 so the first setMaxLength call always builds the row.
     */
    private var maxLength = -1
    /**
     * Declared lateinit, so a box that receives text before setTextChangeListener runs throws,
     * because every watcher calls it.
     */
    private lateinit var listener: () -> Unit

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        // The inflated layout is the only child, and the rest of the class casts it to
        // LinearLayout.
        addView(LayoutInflater.from(context).inflate(R.layout.widget_pin_input, this, false))
    }

    fun setInputType(typeClassNumber: Int) {
        inputType = typeClassNumber
    }

    fun setMaxLength(amount: Int) {
        // An unchanged length returns early, so an input type set after the first build does not
        // reach the existing boxes.
        if (amount == maxLength) return

        maxLength = amount
        val container = getChildAt(0) as LinearLayout
        // The old boxes are dropped together with their watchers; an amount of zero leaves an
        // empty row.
        container.removeAllViews()

        val dividerMargin = context.contextDpToPx(8)

        for (i in 0 until amount) {
            val edit =
                FreetextInputEdit(context).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1F,
                        )
                    val params = layoutParams as LinearLayout.LayoutParams
                    // Every box, the first included, gets an 8dp left margin.
                    params.setMargins(dividerMargin, 0, 0, 0)
                    layoutParams = params
                    setMaxLength(1)
                    setTextAlignement(View.TEXT_ALIGNMENT_CENTER)
                    setInputType(inputType ?: InputType.TYPE_CLASS_TEXT)
                    // moveFocus uses this tag to find a neighbouring box by its index.
                    tag = "edit$i"

                    setHint("-")
                    addTextWatcher(
                        object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                            }

                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                text: CharSequence,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {
                                // Step back on deletion, forward once a character was entered
                                if (before > count) moveFocus(i - 1)
                                // Each box holds one character, so any entry moves focus on. Past
                                // either end, for example edit4 in a four-box row, no view matches
                                // and focus stays where it is.
                                if (text.isNotEmpty()) moveFocus(i + 1)
                                listener()
                            }
                        },
                    )
                }
            container.addView(edit)
            // Called after addView, once the box belongs to the row.
            edit.setupFocusListener()
        }
    }

    fun setTextChangeListener(listener: () -> Unit) {
        this.listener = listener
    }

    private fun moveFocus(newPosition: Int) {
        val edit = findViewWithTag<FreetextInputEdit>("edit$newPosition")
        edit?.let {
            focusedEdit = it
            it.requestInputFocus()
        }
    }

    fun getInput(): String {
        val topLayout = getChildAt(0) as LinearLayout
        // Joins the boxes in index order. Empty boxes add nothing, so boxes 1, empty, 3 give "13",
        // which is shorter than the box count.
        return (0 until topLayout.childCount).fold("") { acc, i ->
            val edit = topLayout.getChildAt(i) as FreetextInputEdit
            acc + edit.getText()
        }
    }

    fun hideKeyboard() {
        // Uses the window token of the box that focus was last moved to.
        focusedEdit?.let { edit ->
            (
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as?
                    InputMethodManager
            )?.hideSoftInputFromWindow(edit.windowToken, 0)
        }
    }
}
