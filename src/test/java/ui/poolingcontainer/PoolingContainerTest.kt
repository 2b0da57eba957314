/*
 * Builds a three-level tree of pool, row and item to check recycling. Marking pool as a pooling
 * container makes its descendants count as within one, but not pool itself. recycleDescendants
 * reaches the listeners of every descendant, and each view's own listeners run newest first. A
 * listener may remove itself while running and is then absent from later passes.
 */
package ui.poolingcontainer

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Recycling through a pooling container: who is inside one, and the order and removal rules of the listeners. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoolingContainerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun listenersOfEveryDescendantRunNewestFirstAndMayRemoveThemselves() {
        val pool = FrameLayout(context).apply { isPoolingContainer = true }
        val row = FrameLayout(context).also(pool::addView)
        val item = View(context).also(row::addView)
        assertTrue(item.isWithinPoolingContainer)
        assertFalse(pool.isWithinPoolingContainer)

        val calls = mutableListOf<String>()
        // lateinit lets the lambda refer to its own listener so that it can remove itself.
        lateinit var once: PoolingContainerListener
        once = PoolingContainerListener { calls += "once"; item.removePoolingContainerListener(once) }
        item.addPoolingContainerListener { calls += "first" }
        item.addPoolingContainerListener(once)
        row.addPoolingContainerListener { calls += "row" }

        pool.recycleDescendants()
        pool.recycleDescendants()

        // First pass: row, then item's listeners newest first (once, first). Second pass: once is
        // gone after removing itself.
        assertEquals(listOf("row", "once", "first", "row", "first"), calls)
    }

    @Test
    fun recyclingChildrenReachesOnlyTheDirectChildren() {
        val pool = FrameLayout(context)
        val row = FrameLayout(context).also(pool::addView)
        val item = View(context).also(row::addView)
        val calls = mutableListOf<String>()
        row.addPoolingContainerListener { calls += "row" }
        item.addPoolingContainerListener { calls += "item" }

        // pool is not marked as a pooling container here, yet recycleChildren still runs row's
        // listener and does not reach item.
        pool.recycleChildren()

        assertEquals(listOf("row"), calls)
    }
}
