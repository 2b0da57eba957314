/*
 * Renders StatelessDownloadButton for one DownloadProgressState in a bare ComponentActivity and
 * lets 200 ms of paused-frame time pass. It then walks the view tree to the Compose root and
 * collects the content descriptions of every semantics node. Each state is expected to show
 * exactly one description.
 */
package download.dialogs

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The download button drawn from its state: the icon each state shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatelessDownloadButtonTest {

    @After
    fun resumeFrames() {
        // The paused flag is static, so it is cleared here to keep later tests from running
        // without frames.
        ShadowChoreographer.setPaused(false)
    }

    private fun descriptionsShownFor(state: DownloadProgressState): List<String> {
        // Frames only as the clock advances: the waiting bar spins for ever.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { StatelessDownloadButton(state) }
        // Advances the main looper's clock by 200 ms, which runs the composition and the frames
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The unmerged tree lists each node's own descriptions rather than merging children into
        // their parent; the !! fails if no root was found.
        return findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.all()
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }

    /**
     * Depth-first search that returns the first ViewRootForTest it meets, or null when the subtree
     * has none.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun anIdleAssetOffersTheStartAndAQueuedOneTheStop() {
        assertEquals(listOf("Start Download"), descriptionsShownFor(DownloadProgressState.IdleState))
        assertEquals(listOf("Stop Download"), descriptionsShownFor(DownloadProgressState.QueuedState))
    }
}
