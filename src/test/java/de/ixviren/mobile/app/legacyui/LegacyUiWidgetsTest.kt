/*
 * Builds each widget on a resumed AppCompatActivity and drives it through its public calls,
 * checking visibility and text. The toast test shows a short and an indefinite toast, then polls
 * the main looper until the short one is gone. Both tooltip tests save view state under a fixed or
 * generated id and restore it into a new instance with that id, since hierarchy state is keyed by
 * view id.
 */
package de.ixviren.mobile.app.legacyui

import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import de.ixviren.mobile.app.legacyui.watchassistant.WatchAssistantTooltipView
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The rules of the legacy widgets: the bullet text, the top toast dialog and the watch assistant's tooltip. */
@RunWith(RobolectricTestRunner::class)
class LegacyUiWidgetsTest {
    /**
     * Each test instance gets a new activity, resumed by setup(); AppTheme is applied after the
     * activity is built.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    @Test
    fun bulletTextTakesItsLayoutTextAndHidesWhenBlank() {
        // android:text is passed as a layout attribute, the way XML would set it.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Ohne Werbung").build()
        val bullet = BulletTextView(activity, attrs)
        val text = bullet.getChildAt(0) as TextView
        assertEquals("Ohne Werbung", text.text.toString())
        assertEquals(View.VISIBLE, bullet.visibility)

        // Whitespace alone counts as blank and hides the bullet.
        bullet.setText("   ")
        assertEquals(View.GONE, bullet.visibility)
        bullet.setText("Jederzeit kündbar")
        assertEquals(View.VISIBLE, bullet.visibility)
        // No text in the layout: the bullet starts hidden.
        assertEquals(View.GONE, BulletTextView(activity).visibility)
    }

    @Test
    fun toastDialogShowsAtTheTopAndDismissesItselfUnlessIndefinite() {
        ToastDialog.show(activity, R.string.understood)
        val shortToast = ShadowDialog.getLatestDialog() as ToastDialog
        assertTrue(shortToast.isShowing)
        assertEquals(Gravity.TOP, shortToast.window!!.attributes.gravity)
        assertEquals(
            activity.getString(R.string.understood),
            shortToast.findViewById<TextView>(R.id.toastMessage).text.toString(),
        )

        // setMessage returns the dialog, so it can be shown straight away.
        val indefinite = ToastDialog(activity).setMessage("Bleibt")
        indefinite.showWithDuration(ToastDialog.Duration.LENGTH_INDEFINITE)

        // Polls for up to 5 s of wall time, sleeping 100 ms and then running the due main-looper
        // tasks each round, until the short toast has dismissed itself.
        val deadline = System.currentTimeMillis() + 5_000
        while (shortToast.isShowing && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(shortToast.isShowing)
        // The indefinite toast, shown during the same wait, is still up.
        assertTrue(indefinite.isShowing)
    }

    @Test
    fun plusTooltipNeverShownBeforeRecreationIsShownAfterIt() {
        val state = android.util.SparseArray<android.os.Parcelable>()
        // A tooltip that was never shown saves its state under id 9.
        PlusTooltipView(activity).apply { id = 9 }.saveHierarchyState(state)
        val recreated = PlusTooltipView(activity).apply { id = 9 }
        // The recreated view is attached to the activity's content before its state is restored.
        activity.setContentView(FrameLayout(activity).apply { addView(recreated) })
        recreated.restoreHierarchyState(state)

        recreated.updateVisibility(true, FrameLayout(activity), false)
        assertEquals(View.VISIBLE, recreated.visibility)
    }

    @Test
    fun tooltipShownAgainAfterHidingStaysVisibleAndKeepsItsStateOverRecreation() {
        val tooltip = WatchAssistantTooltipView(activity).apply { id = View.generateViewId() }
        activity.setContentView(FrameLayout(activity).apply { addView(tooltip) })

        tooltip.setTooltipVisible(false)
        // idleFor runs a second's worth of posted main-looper work before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, tooltip.visibility)

        tooltip.setTooltipVisible(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, tooltip.visibility)

        val state = android.util.SparseArray<android.os.Parcelable>()
        tooltip.setTooltipVisible(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Saved while hidden, so the restored view must come back hidden.
        tooltip.saveHierarchyState(state)
        val parcel = android.os.Parcel.obtain()
        // The state is written to and read from a Parcel, so the restore gets serialized state
        // rather than the same objects.
        parcel.writeSparseArray(state as android.util.SparseArray<Any>)
        parcel.setDataPosition(0)
        @Suppress("UNCHECKED_CAST")
        val restoredState = parcel.readSparseArray<Any>(javaClass.classLoader) as android.util.SparseArray<android.os.Parcelable>
        val recreated = WatchAssistantTooltipView(activity).apply { id = tooltip.id }
        recreated.restoreHierarchyState(restoredState)
        assertEquals(View.GONE, recreated.visibility)
        // Alpha is restored as well as visibility.
        assertEquals(tooltip.alpha, recreated.alpha)
    }
}
