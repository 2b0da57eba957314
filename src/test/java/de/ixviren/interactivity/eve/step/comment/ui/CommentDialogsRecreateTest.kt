/*
 * Shows each comment sheet in a Robolectric activity, recreates the activity, and expects the
 * sheet to be gone afterwards rather than restored. closesOnRecreate runs the shared steps in
 * order: show the sheet, run the pending transaction, find it by tag, recreate, drain the main
 * looper, and check the tag is no longer found.
 */
package de.ixviren.interactivity.eve.step.comment.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import comments.ui.CommentSettingsBottomSheet
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The comment sheets, shown when the activity is recreated (e.g. on rotation). */
@RunWith(RobolectricTestRunner::class)
class CommentDialogsRecreateTest {

    private fun closesOnRecreate(tag: String, show: (FragmentActivity) -> Unit) {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        show(controller.get())
        // Runs the pending transaction so the sheet can be found by its tag right away.
        controller.get().supportFragmentManager.executePendingTransactions()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag(tag))

        controller.recreate()
        // Drains the main looper so any work posted during recreation has run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun theOptionsDialogClosesInsteadOfCrashingOnRecreate() = closesOnRecreate("CommentOptionsDialog") {
        // The tag passed to closesOnRecreate has to match the tag under which show() adds the
        // dialog.
        CommentOptionsDialog.show(false, {}, {}, it.supportFragmentManager)
    }

    @Test
    fun theCategorySheetClosesInsteadOfCrashingOnRecreate() = closesOnRecreate("CommentSettingsBottomSheet") {
        CommentSettingsBottomSheet.show(emptyList(), it.supportFragmentManager) {}
    }

    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the sheets are created under the app's
            // theme.
            setTheme(de.renmezo.prirodor.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }
}
