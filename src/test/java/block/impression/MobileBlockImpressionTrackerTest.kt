/*
 * Runs MobileBlockImpressionTracker on a real Default-dispatcher scope, waits in real time past
 * its debounce, and then reads the events sent to a recording EventTracker. Each test first gives
 * the tracker the page layout, the visible block range and the block's teasers, in that order.
 * Only then does it report which teasers inside the block are visible.
 */
package block.impression

import app.analytics.AnalyticsEvent
import app.catalog2.TitledAsset
import app.page.BlockSpec
import app.placement.AttachPlacement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import placement.ImpressionTeaserMapper
import tracking.EventTracker
import java.util.concurrent.CopyOnWriteArrayList

class MobileBlockImpressionTrackerTest {
    /**
     * Thread-safe list, because events are added from Default-dispatcher threads while the test
     * thread reads it.
     */
    private val tracked = CopyOnWriteArrayList<AnalyticsEvent>()
    /**
     * SupervisorJob keeps one failing child from cancelling the others; tearDown cancels the whole
     * scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val tracker = MobileBlockImpressionTracker(
        unifiedTracker = object : EventTracker {
            override fun track(event: AnalyticsEvent) {
                tracked += event
            }
        },
        impressionTeaserMapper = ImpressionTeaserMapper(),
        scope = scope,
    )
    private val spec = BlockSpec(id = "block-1", type = "lane")

    @After
    fun tearDown() = scope.cancel()

    private fun teasers(count: Int) = (0 until count).map { index ->
        object : TitledAsset {
            override val id = "asset-$index"
            override val title = "Title $index"
        }
    }

    private fun showBlockWith(teaserCount: Int) {
        // The single block is laid out, made visible and given its teasers before any teaser range
        // is reported for it.
        tracker.setPageLayout(listOf(spec))
        tracker.updateVisibleRange(0..0)
        tracker.attachPlacement(AttachPlacement(spec, teasers(teaserCount)))
    }

    /** Waits past the one-second debounce of the tracker. */
    private fun awaitDebounce() = Thread.sleep(1_600)

    @Test
    fun firstReportOfABlockIsAViewportEnter() {
        showBlockWith(teaserCount = 3)
        tracker.updateBlockVisibleRange("block-1", 0..1)
        awaitDebounce()

        assertEquals(1, tracked.size)
        assertEquals("viewport_enter", tracked.single().properties["laneInteractionType"])
    }

    @Test
    fun changedRangeOfTheSameBlockIsAScroll() {
        showBlockWith(teaserCount = 3)
        tracker.updateBlockVisibleRange("block-1", 0..1)
        // Two ranges inside one debounce window give a single event, typed as a scroll because the
        // block already had a range.
        tracker.updateBlockVisibleRange("block-1", 1..2)
        awaitDebounce()

        assertEquals("scroll", tracked.single().properties["laneInteractionType"])
    }

    @Test
    fun visibleRangeIsClampedToTheTeasersOfTheBlock() {
        showBlockWith(teaserCount = 5)
        // Range 3..9 over five teasers is cut to 3..4, so two teasers are reported while
        // teasersCount still holds all five.
        tracker.updateBlockVisibleRange("block-1", 3..9)
        awaitDebounce()

        val event = tracked.single()
        assertEquals(5, event.properties["teasersCount"])
        assertEquals(2, (event.properties["teasers"] as List<*>).size)
    }

    @Test
    fun rangeStartingPastTheTeasersTracksNothing() {
        showBlockWith(teaserCount = 2)
        // A range that starts at index 4 lies wholly past teasers 0..1, so nothing is tracked.
        tracker.updateBlockVisibleRange("block-1", 4..6)
        awaitDebounce()

        assertTrue(tracked.isEmpty())
    }
}
