/*
 * A four-slot PIN entry with an on-screen digit keypad, a delete button and hardware digit keys.
 * Every digit, whether from a click or a key press, goes through onKeyInput into the slot at
 * activeIndex. That slot's text setter calls back into onPinLengthChanged, which moves activeIndex
 * forward or back and carries the selected, blinking state with it. Deleting clears the last
 * filled slot, whose callback steps focus back. The fourth slot has its own listener, so filling
 * it leaves focus there, and getPin reads the digits back in slot order.
 */
package de.ixviren.fsk.tv.common.pinview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.renmezo.pluggable.fsk.R
import utils.KeyEventUtils
import utils.TextUtils

class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    interface PinEnteredCallback

    /**
     * Index into pinEditTexts of the slot that receives the next digit; the move methods keep it
     * within 0..3.
     */
    private var activeIndex: Int = 0
    private var autoToggleButton = false

    /**
     * Shared by all ten digit buttons; the label of the clicked button is the digit passed on.
     */
    private val keyClickListener = View.OnClickListener { view ->
        onKeyInput((view as TextView).text.toString())
    }

    private val textChangeListener: (String) -> Unit = {
        onPinLengthChanged(
            it.length
        )
    }

    private var button0: TextView
    private var button1: TextView
    private var button2: TextView
    private var button3: TextView
    private var button4: TextView
    private var button5: TextView
    private var button6: TextView
    private var button7: TextView
    private var button8: TextView
    private var button9: TextView
    private var deleteButton: ImageView
    private var pinInput1: PinEditText
    private var pinInput2: PinEditText
    private var pinInput3: PinEditText
    private var pinInput4: PinEditText
    private var fieldError: TextView
    private var titleView: TextView
    private var subtitleView: TextView
    var primaryButton: TextView
    private var secondaryButton: TextView
    private val pinEditTexts: List<PinEditText>

    private val activePinInput: PinEditText
        get() = pinEditTexts[activeIndex]

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.tv_layout_pin_view,
            this,
            true
        )

        button0 = view.findViewById(R.id.button_0)
        button1 = view.findViewById(R.id.button_1)
        button2 = view.findViewById(R.id.button_2)
        button3 = view.findViewById(R.id.button_3)
        button4 = view.findViewById(R.id.button_4)
        button5 = view.findViewById(R.id.button_5)
        button6 = view.findViewById(R.id.button_6)
        button7 = view.findViewById(R.id.button_7)
        button8 = view.findViewById(R.id.button_8)
        button9 = view.findViewById(R.id.button_9)
        deleteButton = view.findViewById(R.id.button_delete)
        pinInput1 = view.findViewById(R.id.pin_input_1)
        pinInput2 = view.findViewById(R.id.pin_input_2)
        pinInput3 = view.findViewById(R.id.pin_input_3)
        pinInput4 = view.findViewById(R.id.pin_input_4)
        fieldError = view.findViewById(R.id.field_error)
        titleView = view.findViewById(R.id.pin_title)
        subtitleView = view.findViewById(R.id.pin_subtitle)
        primaryButton = view.findViewById(R.id.primary_button)
        secondaryButton = view.findViewById(R.id.secondary_button)

        button0.setOnClickListener(keyClickListener)
        button1.setOnClickListener(keyClickListener)
        button2.setOnClickListener(keyClickListener)
        button3.setOnClickListener(keyClickListener)
        button4.setOnClickListener(keyClickListener)
        button5.setOnClickListener(keyClickListener)
        button6.setOnClickListener(keyClickListener)
        button7.setOnClickListener(keyClickListener)
        button8.setOnClickListener(keyClickListener)
        button9.setOnClickListener(keyClickListener)
        deleteButton.setOnClickListener { onKeyInput("delete") }

        // Starts focus on the keypad's 1 button.
        button1.requestFocus()

        if (autoToggleButton) {
            setButtonEnabled(false)
        }

        // Must be assigned before airmaxFocusActiveInput below, because activePinInput reads this
        // list.
        pinEditTexts = listOf(
            pinInput1, pinInput2, pinInput3, pinInput4
        )

        airmaxFocusActiveInput()

        pinInput1.setTextChangeListener(textChangeListener)
        pinInput2.setTextChangeListener(textChangeListener)
        pinInput3.setTextChangeListener(textChangeListener)
        // Unlike slots 1 to 3, the last slot does not move focus when filled or cleared, so
        // activeIndex stays at 3. It only toggles the primary button when autoToggleButton is set.
        pinInput4.setTextChangeListener { text ->
            if (text.isNotEmpty()) {
                if (autoToggleButton) {
                    setButtonEnabled(true)
                }
            } else {
                if (autoToggleButton) {
                    setButtonEnabled(false)
                }
            }
        }
    }

    private fun onKeyInput(key: String) {
        val zero = context.resources.getString(R.string.number_0)
        val nine = context.resources.getString(R.string.number_9)

        when {
            // Strings compare lexicographically, so a one-character key between the two digit
            // resources counts as a digit. The delete button passes the literal "delete" instead.
            key >= zero && key <= nine -> {
                airmaxfillActivePinInput(key)
            }
            key == "delete" -> {
                deleteLastDigit()
            }
        }
    }

    // A filled input advances the focus, a cleared one moves it back.
    private fun onPinLengthChanged(textLength: Int) {
        // Example: filling slot 3 at index 2 moves focus to index 3. Clearing slot 3 while index 3
        // is active unselects index 3 and selects index 2.
        if (textLength != 0) {
            airmaxUnfocusActiveInput()
            moveToNextInput()
            airmaxFocusActiveInput()
        } else {
            airmaxUnfocusActiveInput()
            moveToPreviousInput()
            airmaxFocusActiveInput()
        }
    }

    private fun moveToPreviousInput() {
        if (activeIndex - 1 >= 0) {
            activeIndex -= 1
        }
    }

    private fun moveToNextInput() {
        if (activeIndex + 1 < pinEditTexts.size) {
            activeIndex += 1
        }
    }

    fun setPinEnteredCallback(pinEnteredCallback: PinEnteredCallback) {
        // The callback is not retained.
    }

    private fun airmaxFocusActiveInput() {
        activePinInput.isSelected = true
        activePinInput.startBlinking()
    }

    private fun airmaxUnfocusActiveInput() {
        activePinInput.isSelected = false
        activePinInput.stopBlinking()
    }

    private fun deleteLastDigit() {
        // Trace: with all four slots filled and index 3 active, the first delete clears slot 4
        // without moving focus. The second delete clears slot 3, whose listener moves focus to
        // index 2.
        val lastFilledInput = pinEditTexts.findLast { !it.text.isNullOrEmpty() }

        lastFilledInput?.text = ""
    }

    private fun airmaxfillActivePinInput(number: String) {
        // A full active slot ignores further digits. This only happens at the last slot, since
        // earlier slots advance as soon as they are filled.
        if (activePinInput.text.isEmpty()) {
            activePinInput.text = number
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every event that KeyEventUtils counts as a PIN key is consumed, press or not, so it
        // never reaches the default handling. Key codes outside 0 to 9 map to null and are
        // dropped.
        if (KeyEventUtils.isPinKeyEvent(event)) {
            if (KeyEventUtils.isKeyPressEvent(event)) {
                val key = when (event.keyCode) {
                    KeyEvent.KEYCODE_0 -> context.resources.getString(R.string.number_0)
                    KeyEvent.KEYCODE_1 -> context.resources.getString(R.string.number_1)
                    KeyEvent.KEYCODE_2 -> context.resources.getString(R.string.number_2)
                    KeyEvent.KEYCODE_3 -> context.resources.getString(R.string.number_3)
                    KeyEvent.KEYCODE_4 -> context.resources.getString(R.string.number_4)
                    KeyEvent.KEYCODE_5 -> context.resources.getString(R.string.number_5)
                    KeyEvent.KEYCODE_6 -> context.resources.getString(R.string.number_6)
                    KeyEvent.KEYCODE_7 -> context.resources.getString(R.string.number_7)
                    KeyEvent.KEYCODE_8 -> context.resources.getString(R.string.number_8)
                    KeyEvent.KEYCODE_9 -> context.resources.getString(R.string.number_9)
                    else -> null
                }

                if (!key.isNullOrEmpty()) {
                    onKeyInput(key)
                }
            }

            return true
        }

        return super.dispatchKeyEvent(event)
    }

    fun getPin(): String {
        // Concatenates the slot texts in order. Empty slots add nothing, so a partial entry yields
        // a shorter string; for example, two entered digits give a two-character PIN.
        return pinEditTexts.fold(TextUtils.empty()) { pin, pinEditText -> pin + pinEditText.text }
    }

    fun getPinLength(): Int {
        // Counts slots, not entered digits, so it always returns 4.
        return pinEditTexts.size
    }

    fun setSubtitle(subtitle: String) {
        subtitleView.text = subtitle
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        primaryButton.isEnabled = isEnabled
        // Dropping focusability as well lets focus navigation skip the disabled button, and alpha
        // 0.3 dims it.
        primaryButton.isFocusableInTouchMode = isEnabled
        primaryButton.isFocusable = isEnabled
        primaryButton.alpha = if (isEnabled) 1f else 0.3f
    }
}
