/*
 * Builds a lane's list-viewed event from a visible range, the lane's covers and mapped lane data,
 * then checks the flattened property map. Positions come out one-based, text values are lowercased
 * or whitespace-collapsed, and absent lane data or screen name fall back to "-1".
 */
package app.tracking.list

import android.util.Range
import app.tracking5.LaneTrackingData
import app.tracking5.LaneTrackingMapper
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.SeriesCover
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A lane's "List Viewed" event, built as the editorial lanes build it (LaneTrackingMapper, then TrackingEventFactory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LaneListViewedEventTest {

    /**
     * Ten series covers with ids S0 to S9, so the last valid index is 9 and list_length is 10
     * whatever the visible range.
     */
    private val covers = (0 until 10).map { SeriesCover(id = "S$it", texts = listOf(CoverText("Title $it", CoverTextType.TITLE))) }

    @Test
    fun visibleRangeOfALaneIsReportedOneBasedWithTheLanesData() {
        val laneData = LaneTrackingMapper.toTrackingModel(LaneTrackingData("Top Picks", "Teaser", 2, "reco-1"))

        // Range(2, 4) is inclusive: covers 2, 3 and 4 are reported at positions 3, 4 and 5, and
        // the padded, multi-line screen name collapses to "Home Page".
        val properties = TrackingEventFactory.buildEvent(Range(2, 4), covers, laneData, "  Home \n Page ").toProperties()

        assertEquals(listOf("s2", "s3", "s4"), assets(properties).map { it["asset_id"] })
        assertEquals(listOf(3, 4, 5), assets(properties).map { it["asset_position"] })
        assertEquals("title 2", assets(properties)[0]["asset_title"])
        // A series cover has no episode, so its episode id is the "-1" placeholder.
        assertEquals("-1", assets(properties)[0]["asset_episode_id"])
        assertEquals(10, properties["list_length"])
        assertEquals("Top Picks", properties["list_name"])
        assertEquals(3, properties["list_position"])
        assertEquals("teaser", properties["list_type"])
        assertEquals("reco-1", properties["list_reco_id"])
        assertEquals("Home Page", properties["screen_name"])
    }

    @Test
    fun aRangeOutsideTheLaneOrNoLaneDataReportsNothingAndDefaults() {
        // Range(8, 10) reaches past index 9, so no asset is reported, not even 8 and 9; a null
        // lane and a null screen name give the "-1" defaults, with list_position as the Int -1.
        val properties = TrackingEventFactory.buildEvent(Range(8, 10), covers, LaneTrackingMapper.toTrackingModel(null), null).toProperties()

        assertEquals(emptyList<Any>(), assets(properties))
        assertEquals("-1", properties["list_name"])
        assertEquals(-1, properties["list_position"])
        assertEquals("-1", properties["list_type"])
        assertEquals("-1", properties["screen_name"])
    }

    @Test
    fun visibleItemsKeepTheirZeroBasedIndexAndNeedARangeInsideTheLane() {
        assertEquals(listOf(covers[3] to 3, covers[4] to 4), TrackingEventFactory.indexVisibleItems(covers, Range(3, 4)))
        assertEquals(emptyList<Any>(), TrackingEventFactory.indexVisibleItems(covers, Range(9, 10)))
        assertEquals(emptyList<Any>(), TrackingEventFactory.indexVisibleItems(covers, null))
    }

    @Suppress("UNCHECKED_CAST")
    private fun assets(properties: Map<String, Any>) = properties["asset_list"] as List<Map<String, Any>>
}
