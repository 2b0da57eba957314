/*
 * Checks AdvertisingIdRepository's seven-day reuse using a settable clock, an in-memory Storage2
 * and a fetcher that counts its calls and numbers its ids. Each lookup builds a new repository
 * over the same storage, so any reuse has to come from the stored copy.
 */
package app.advertising3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import preferences.Storage2
import time.TimeProvider
import java.time.Instant
import java.util.concurrent.TimeUnit

/** The stored advertising id is reused for seven days after it was fetched, then fetched again. */
class AdvertisingIdRepositoryTest {
    /**
     * Milliseconds; the test advances it by whole days.
     */
    private var now = 1_000_000L
    private val clock = object : TimeProvider {
        override fun currentTimeMillis(): Long = now
        override val currentTime: Instant get() = Instant.ofEpochMilli(now)
    }
    private val storage = MapStorage()
    private var fetches = 0
    private val fetcher = object : AdvertisingIdFetcher {
        override suspend fun fetchAdvertisingId(): Result<AdvertisingId> {
            // Ids follow the fetch count (id-1, id-2, …), so the value shows which fetch produced
            // it.
            fetches++
            return Result.success(AdvertisingId("id-$fetches", "aaid", false))
        }
    }

    // A new repository each time, as after a restart: only the stored copy is left.
    private fun fetchAfterRestart(): AdvertisingId = runBlocking {
        AdvertisingIdRepository(clock, storage, fetcher, Dispatchers.Unconfined).fetchAdvertisingId().getOrThrow()
    }

    @Test
    fun storedIdIsReusedWithinSevenDaysAndFetchedAgainAfter() {
        assertEquals("id-1", fetchAfterRestart().value)

        // Six days in, inside the window: the whole stored id comes back, including the "aaid"
        // string and the flag, and fetches stays at 1.
        now += TimeUnit.DAYS.toMillis(6)
        assertEquals(AdvertisingId("id-1", "aaid", false), fetchAfterRestart())
        assertEquals(1, fetches)

        // Eight days in total, past seven, so a second fetch yields id-2.
        now += TimeUnit.DAYS.toMillis(2)
        assertEquals("id-2", fetchAfterRestart().value)
        assertEquals(2, fetches)
    }

    /**
     * Because of as?, each typed getter returns the default when the key is missing or holds
     * another type. putString can store null, and getStringOrNull then returns null.
     */
    private class MapStorage : Storage2 {
        private val values = HashMap<String, Any?>()
        override fun clear() = values.clear()
        override fun contains(key: String) = key in values
        override fun getBoolean(key: String, default: Boolean) = values[key] as? Boolean ?: default
        override fun getInt(key: String, default: Int) = values[key] as? Int ?: default
        override fun getLong(key: String, default: Long) = values[key] as? Long ?: default
        override fun getString(key: String, default: String) = values[key] as? String ?: default
        override fun getStringOrNull(key: String) = values[key] as? String
        override fun putBoolean(key: String, value: Boolean) { values[key] = value }
        override fun putInt(key: String, value: Int) { values[key] = value }
        override fun putLong(key: String, value: Long) { values[key] = value }
        override fun putString(key: String, value: String?) { values[key] = value }
        override fun remove(key: String) { values.remove(key) }
    }
}
