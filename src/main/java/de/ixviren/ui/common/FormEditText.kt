/*
 * Edit text for forms that puts the cursor at the end of its text on gaining focus and after an
 * escape key. An escape key pressed before the input method sees it hides the keyboard and
 * consumes the event. A posted task then moves the cursor to the end 200 ms later.
 * FormMovementMethod changes how the arrow keys act on the text.
 */
package de.ixviren.ui.common

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import ff0.isEscapeKey
import gg0.hideKeyboardAndConsume

class FormEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // Passes a private option to the input method
        setPrivateImeOptions("EscapeNorth=1")
    }

    private fun moveCursorToEnd() {
        text?.let { setSelection(it.length) }
    }

    private fun moveCursorToEndLater() {
        moveCursorToEnd()
    }

    override fun getDefaultMovementMethod(): MovementMethod {
        return FormMovementMethod()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Only on gaining focus; the cursor is left alone on losing it.
        if (focused) moveCursorToEnd()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.isEscapeKey == true) {
            // The cursor moves to the end 200 ms after the escape key, not at once.
            postDelayed({
                moveCursorToEndLater()
            }, 200)
            // Its result tells the framework whether the escape key was handled.
            return hideKeyboardAndConsume()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    class FormMovementMethod : ArrowKeyMovementMethod() {

        override fun down(widget: TextView, buffer: Spannable): Boolean {
            // Returning false leaves down, up and top unhandled, so those keys pass on instead of
            // moving the cursor.
            return false
        }

        override fun left(widget: TextView, buffer: Spannable): Boolean {
            // Reports left as handled without calling super, so the key is consumed and the cursor
            // stays put.
            return true
        }

        override fun top(widget: TextView, buffer: Spannable): Boolean {
            return false
        }

        override fun up(widget: TextView, buffer: Spannable): Boolean {
            return false
        }
    }

    companion object
}
