/*
 * Checks the LaneFetchRetry transformer against a deferred Maybe that fails a set number of
 * subscriptions before emitting, counting each subscription as one attempt.
 */
package editorial.lanes

import app.layout.BookmarkLayoutItem
import epg.model.Lane
import epg.model.LaneType
import io.reactivex.Maybe
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test

class LaneFetchRetryTest {

    private val subscriptions = AtomicInteger()

    /**
     * defer rebuilds the source on each resubscription, so every retry increments the counter;
     * item is only read once the failures are used up.
     */
    private fun failingFetch(error: Throwable, failures: Int = Int.MAX_VALUE, item: BookmarkLayoutItem? = null) =
        Maybe.defer<BookmarkLayoutItem> {
            if (subscriptions.incrementAndGet() <= failures) Maybe.error(error) else Maybe.just(item!!)
        }.compose(LaneFetchRetry)

    @Test
    fun aTimeoutReachesTheCallerWithoutARetry() {
        failingFetch(SocketTimeoutException()).test().assertError(SocketTimeoutException::class.java)
        // Only the first subscription happened.
        assertEquals(1, subscriptions.get())
    }

    @Test
    fun otherFailuresAreRetriedThreeTimesAndTheFourthReachesTheCaller() {
        failingFetch(IOException("offline")).test().assertError(IOException::class.java)
        // One first attempt plus three retries gives four subscriptions.
        assertEquals(4, subscriptions.get())
    }

    @Test
    fun aFetchThatSucceedsOnARetryDeliversItsLane() {
        val lane = object : BookmarkLayoutItem {
            override val lane = Lane("l-movies")
            override val type = LaneType.UNKNOWN
        }
        failingFetch(IOException("offline"), failures = 2, item = lane).test().assertValue(lane)
        // Two failed attempts, then the third succeeds.
        assertEquals(3, subscriptions.get())
    }
}
