/*
 * Drives the shared form widgets inside a Robolectric activity, building each one from code with a
 * single XML attribute and then clicking, typing, or saving state. Assertions read child views by
 * id or tag, so the tests depend on the widgets' layouts keeping those ids. The state test sends
 * saved state through a real Parcel, so only data that survives marshalling counts.
 */
package de.ixviren.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.SparseArray
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import de.ixviren.ui.common.FirstEpisodeFreeTag
import de.ixviren.ui.common.FloatingLabelledEditText
import de.ixviren.ui.state.ComponentStateHolder
import de.ixviren.ui.view.JoynTextInputLayout
import de.ixviren.ui.view.SubmitButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The form widgets' rules: error and password states, the floating label, state saving. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormWidgetsTest {

    /**
     * One activity per test instance gives every widget a themed context.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Builds an attribute set with exactly one attribute. The tests use it for non-password
     * attributes as well.
     */
    private fun passwordAttrs(name: Int, value: String) =
        Robolectric.buildAttributeSet().addAttribute(name, value).build()

    @Test
    fun typingClearsAShownErrorAndThePasswordToggleFlipsTheInputType() {
        // The password toggle attribute makes the field start with a hidden-password input type,
        // which the toggle then flips.
        val input = JoynTextInputLayout(activity, passwordAttrs(R.attr.passwordToggleEnabled, "true"))
        val error = input.findViewById<TextView>(R.id.error_text_view)
        val toggle = input.findViewById<ImageView>(R.id.password_toggle_icon)

        input.setError("Wrong password")
        assertEquals(View.VISIBLE, error.visibility)
        // The toggle only shows while there is text.
        assertEquals(View.GONE, toggle.visibility)

        // Setting text both hides the error and clears its message, and it brings the toggle in
        // because the field is no longer empty.
        input.editText.setText("secret")
        assertEquals(View.GONE, error.visibility)
        assertEquals("", error.text.toString())
        assertEquals(View.VISIBLE, toggle.visibility)

        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, input.editText.inputType)
        // Each click flips between plain text and password, so two clicks return to the starting
        // type.
        toggle.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT, input.editText.inputType)
        toggle.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, input.editText.inputType)
    }

    @Test
    fun oneHardwareEnterPressFiresDoneOnce() {
        val input = JoynTextInputLayout(activity)
        var done = 0
        input.onDoneClickedListener = { done++ }
        // Sends a full key press, down then up. The counter must end at 1, so only one of the two
        // events may fire the listener.
        input.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        input.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertEquals(1, done)
    }

    @Test
    fun aWhiteSubmitTextColourReplacesTheLayoutsBlack() {
        // The text colour attribute on the button must override the colour set in the layout.
        val button = SubmitButton(activity, passwordAttrs(R.attr.textColor, "#FFFFFFFF"))
        assertEquals(Color.WHITE, button.findViewById<TextView>(R.id.button_text).currentTextColor)
    }

    @Test
    fun savedStateCrossesAParcelAndRestoresTextErrorAndShownPassword() {
        // Sets up three things to restore: the text, the shown password after one toggle click,
        // and an error message.
        val input = JoynTextInputLayout(activity, passwordAttrs(R.attr.passwordToggleEnabled, "true"))
        input.text = "secret"
        input.findViewById<ImageView>(R.id.password_toggle_icon).performClick()
        input.setError("Too short")

        // Android saves view state into the array under the view's id, so without an id nothing
        // would be saved; state is read back from key 7.
        input.id = 7
        val states = SparseArray<Parcelable>()
        input.saveHierarchyState(states)
        val parcel = Parcel.obtain()
        // Writes the saved state to a Parcel and rebuilds it through its CREATOR, reached by
        // reflection. The restore then sees a copy that went through marshalling, not the original
        // object.
        states[7].writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val creator = states[7].javaClass.getField("CREATOR").apply { isAccessible = true }.get(null) as Parcelable.Creator<*>
        states.put(7, creator.createFromParcel(parcel) as Parcelable)
        parcel.recycle()
        // The new view has the same id but no toggle attribute. It must still take the plain-text
        // input type from the saved state.
        val restored = JoynTextInputLayout(activity).apply { id = 7 }
        restored.restoreHierarchyState(states)

        assertEquals("secret", restored.text)
        assertEquals(InputType.TYPE_CLASS_TEXT, restored.editText.inputType)
        assertEquals("Too short", restored.findViewById<TextView>(R.id.error_text_view).text.toString())
        assertEquals(View.VISIBLE, restored.findViewById<View>(R.id.error_text_view).visibility)
    }

    @Test
    fun theFloatingLabelCollapsesOnlyForNonBlankValuesAndPasswordFieldsToggle() {
        val field = FloatingLabelledEditText(activity, passwordAttrs(R.attr.inputType, "password"))
        val label = field.findViewById<TextView>(R.id.label)
        val input = field.findViewWithTag<EditText>("input")
        // Converts the label's pixel text size into sp by dividing by the size of one sp on this
        // display.
        fun labelSp() = label.textSize / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, activity.resources.displayMetrics)

        // Whitespace counts as empty, so the label stays at its large 13.5 sp size. A single
        // letter shrinks it to 10 sp.
        field.setValue("  ")
        assertEquals(13.5f, labelSp(), 0.01f)
        field.setValue("a")
        assertEquals(10f, labelSp(), 0.01f)

        // The "password" input type attribute gives a password field with a visible toggle, and
        // one click shows the text.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, input.inputType)
        assertEquals(View.VISIBLE, field.findViewById<View>(R.id.password_toggle).visibility)
        field.findViewById<View>(R.id.password_toggle).performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT, input.inputType)

        // Without the attribute the field is an e-mail field with no toggle.
        val plain = FloatingLabelledEditText(activity)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            plain.findViewWithTag<EditText>("input").inputType)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.password_toggle).visibility)
        // A new field starts with no error message.
        assertNull(plain.errorMessage)
    }

    @Test
    fun theFirstEpisodeFreeTagFallsBackToBlackForAColourItCannotParse() {
        val tag = FirstEpisodeFreeTag(activity)
        val container = tag.findViewById<View>(R.id.tag_container)

        // A parseable colour is applied as a SRC_IN tint on the container background.
        tag.setTagBackgroundColor("#FF112233")
        assertEquals(PorterDuffColorFilter(Color.parseColor("#FF112233"), PorterDuff.Mode.SRC_IN), container.background.colorFilter)
        // An unparseable string must not throw; the tint falls back to black.
        tag.setTagBackgroundColor("not a colour")
        assertEquals(PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN), container.background.colorFilter)
    }

    @Test
    fun componentStatesSurviveTheActivityBeingRecreatedExceptNullOnes() {
        val first = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val holder = ComponentStateHolder(first.get())
        // Stores one value and one null. Only the non-null key may come back after recreation.
        holder.putState("scroll", 42)
        holder.putState("selection", null as String?)
        val saved = Bundle()
        // The holder writes its entries into the activity's saved-instance bundle, and the second
        // activity is created from that bundle.
        first.saveInstanceState(saved)

        val second = Robolectric.buildActivity(ComponentActivity::class.java).create(saved)
        val restored = ComponentStateHolder(second.get())
        assertEquals(42, restored.get<Int>("scroll"))
        assertNull(restored.get<String>("selection"))
        // saveState on the restored holder lists only "scroll", so the null entry was dropped
        // rather than saved as null.
        assertEquals(setOf("scroll"), restored.saveState().keySet())
    }
}
