package app.lanes

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.test.core.app.ApplicationProvider
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLayoutItemContainer
import epg.model.Lane
import epg.model.LaneItemsContainer
import epg.model.LaneType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * LaneAdapter's rules: each lane type has its own view type, also where types share a layout; an
 * item no lane view is registered for gets the empty view; the loading row follows the lanes only
 * when the next block is loading, and the lane list leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class LaneAdapterTest {
    private val adapter = LaneAdapter("Home")
    private val parent = FrameLayout(ApplicationProvider.getApplicationContext())

    private fun lane(id: String, type: LaneType) = LaneItemsContainer(Lane(id, headline = id, type = type))

    @Test
    fun picksTheLaneViewByTheItemAndItsTypeAndFallsBackToTheEmptyView() {
        val standard = lane("filme", LaneType.STANDARD_LANE)
        val channels = lane("live", LaneType.TV_CHANNEL_LANE)
        // A bookmark lane as a plain container: only BookmarkLayoutItemContainer gets the bookmark lane.
        val misfit = lane("merkliste", LaneType.BOOKMARK_LANE)
        val bookmarks = BookmarkLayoutItemContainer(Lane("merkliste", type = LaneType.BOOKMARK_LANE))
        adapter.setLanes(listOf(standard, channels, misfit, bookmarks), showNextBlockLoading = true)

        assertEquals(5, adapter.itemCount)
        val types = (0 until adapter.itemCount).map(adapter::getItemViewType)
        assertNotEquals(types[0], types[1])
        assertEquals(-1, types[2])
        assertTrue(types[3] >= 0)
        assertEquals(listOf(standard, channels, misfit, bookmarks), adapter.getLanes())

        val empty = adapter.onCreateViewHolder(parent, types[2])
        assertEquals("empty-view", empty.itemView.tag)
        val loading = adapter.onCreateViewHolder(parent, types[4]).itemView as FrameLayout
        assertTrue(loading.getChildAt(0) is ProgressBar)

        adapter.setLanes(listOf(standard), showNextBlockLoading = false)
        assertEquals(1, adapter.itemCount)
    }
}
