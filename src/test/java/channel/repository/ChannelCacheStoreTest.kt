/*
 * Exercises ChannelCacheStore over a hand-set clock that starts at 1000 ms and is wrapped in
 * p20.TimeProvider. updateChannels feeds getCachedChannels, which classes the list as Empty,
 * Success or Expired, with a ten-minute limit that includes its end. saveChannels feeds
 * getCacheStatus, which reports the save time. clear drops the saved record and empties
 * getChannels' value but leaves the updated list.
 */
package channel.repository

import app.catalog2.AssetColors
import app.catalog2.Channel2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import p20.TimeProvider
import java.util.concurrent.TimeUnit

class ChannelCacheStoreTest {

    /**
     * Time moves only when a test adds to millis, so ages are exact.
     */
    private class ManualClock(var millis: Long) : app.time.TimeProvider {
        override fun now(): Long = millis
    }

    private class TestChannel(override val id: String) : Channel2 {
        override val title = id
        /**
         * Throws when read, so any test passes only if the store never reads colors.
         */
        override val colors: AssetColors get() = throw UnsupportedOperationException()
        override val path = ""
        override val logoUrl = ""
        override val isHD = false
        override val categories = emptySet<Channel2.Category>()
        override val isLive = true
    }

    private val tenMinutes = TimeUnit.MINUTES.toMillis(10)
    private val clock = ManualClock(1_000L)
    private val store = ChannelCacheStore(TimeProvider(clock))
    private val channels = listOf(TestChannel("a"), TestChannel("b"))

    @Test
    fun emptyListIsReportedEmptyEvenWhenOld() {
        store.updateChannels(emptyList())
        // The list is 600001 ms old here, yet an empty list is reported as Empty rather than
        // Expired.
        clock.millis += tenMinutes + 1

        assertEquals(CachedChannels.Empty, store.getCachedChannels())
    }

    @Test
    fun listExactlyTenMinutesOldIsStillFresh() {
        store.updateChannels(channels)
        // Exactly 600000 ms after the update the list still counts as Success.
        clock.millis += tenMinutes

        assertEquals(CachedChannels.Success(channels), store.getCachedChannels())
    }

    @Test
    fun listOlderThanTenMinutesIsExpired() {
        store.updateChannels(channels)
        // One millisecond more, 600001 ms, makes it Expired.
        clock.millis += tenMinutes + 1

        assertTrue(store.getCachedChannels() is CachedChannels.Expired)
    }

    @Test
    fun expiredChannelsStayAsReadWhenTheListIsUpdated() {
        store.updateChannels(channels)
        clock.millis += tenMinutes + 1
        // The Expired value read here must keep channels a and b after the list is replaced with
        // c.
        val expired = store.getCachedChannels()

        store.updateChannels(listOf(TestChannel("c")))

        assertEquals(CachedChannels.Expired(channels), expired)
    }

    @Test
    fun savedChannelsAreReportedWithTheirSaveTime() {
        assertEquals(CacheStatus.Missing, store.getCacheStatus())

        store.saveChannels(channels)

        // 1000 is the clock's value at the moment of saving.
        assertEquals(CacheStatus.Cached(channels, 1_000L), store.getCacheStatus())
    }

    @Test
    fun clearForgetsSavedChannelsButKeepsTheUpdatedList() {
        store.updateChannels(channels)
        store.saveChannels(channels)

        store.clear()

        assertEquals(CacheStatus.Missing, store.getCacheStatus())
        // After clear, the value of getChannels is an empty list.
        assertEquals(emptyList<Channel2>(), store.getChannels().value)
        assertEquals(CachedChannels.Success(channels), store.getCachedChannels())
    }
}
