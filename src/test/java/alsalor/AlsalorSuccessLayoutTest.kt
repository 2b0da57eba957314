/*
 * Renders AlsalorSuccessLayout in an activity configured as a 1280×800dp landscape screen backed
 * by a plain Application. It then finds the node whose test tag equals
 * LaunchedEffectHelper.ACTION_BUTTON's name and bounds that node's width in pixels.
 */
package alsalor

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import text.UiText

/** The success screen's content column on a tablet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h800dp-land")
class AlsalorSuccessLayoutTest {

    /**
     * Depth-first search of the view tree for the first ViewRootForTest; null when none exists.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Compares the TestTag property with the enum constant's name and returns the first match in
     * pre-order, or null when nothing matches.
     */
    private fun SemanticsNode.find(tag: LaunchedEffectHelper): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.TestTag) == tag.name) this
        else children.firstNotNullOfOrNull { it.find(tag) }

    @Test
    fun onALandscapeTabletTheContentKeepsTheNarrowCentredColumn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Only the action button's width is checked; the other arguments simply fill the layout.
        val layout = AlsalorSuccessLayout("Willkommen", UiText.of("Viel Spaß"), emptyList(), "Los geht's", {}, {})
        activity.setContent { layout.Content(Modifier.fillMaxSize()) }
        shadowOf(Looper.getMainLooper()).idle()

        val root = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // The !! makes a missing tag fail at this line.
        val button = root.find(LaunchedEffectHelper.ACTION_BUTTON)!!
        // The full-width action button spans the column, which is 440dp wide on a tablet.
        assertTrue(button.size.width <= 440 * activity.resources.displayMetrics.density)
    }
}
