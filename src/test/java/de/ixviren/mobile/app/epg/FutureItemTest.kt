/*
 * Tests the derived flags of EpgData built by item(): whether the entry starts in the future,
 * whether that counts as on demand, and that entries with neither asset nor start time share an
 * event id.
 */
package de.ixviren.mobile.app.epg

import de.renmezo.pluggable.core.apollo.brand.Brand
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FutureItemTest {

    private val brand = Brand(id = "brand", channelId = "channel")
    /**
     * Computed once, when the test instance is built, one hour ahead.
     */
    private val inAnHour = System.currentTimeMillis() + 3_600_000L

    private fun item(startTime: Long?, onDemand: Boolean = false, title: String = "show") = EpgData(
        tvShowTitle = title,
        time = "20:15",
        progress = 0,
        startTime = startTime,
        isOnDemandChannel = onDemand,
        brand = brand,
    )

    @Test
    fun itemWithoutStartTimeIsNeverFuture() {
        assertFalse(item(startTime = null).isFutureItem)
    }

    @Test
    fun itemStartingLaterIsFuture() {
        assertTrue(item(startTime = inAnHour).isFutureItem)
        // One second ago has already started, so it is not future.
        assertFalse(item(startTime = System.currentTimeMillis() - 1_000L).isFutureItem)
    }

    @Test
    fun futureItemCountsAsOnDemandOnlyOnAnOnDemandChannel() {
        assertFalse(item(startTime = inAnHour, onDemand = false).isFutureOdcItem)
        assertTrue(item(startTime = inAnHour, onDemand = true).isFutureOdcItem)
    }

    @Test
    fun entriesWithoutAssetAndStartShareOneEventId() {
        // Two entries with no start time and different titles must still compare equal by eventId.
        assertTrue(item(startTime = null).eventId == item(startTime = null, title = "other").eventId)
    }
}
