package deeplink

import org.junit.Test

/**
 * A query that a deeplink sets before the search screen observes reaches the screen once it
 * observes, later queries follow, and a cleared query is not handed to the next screen.
 */
class PendingSearchQueryTest {
    @Test
    fun pendingQueryReachesLaterObserverUntilCleared() {
        val pending = PendingSearchQuery()
        pending.setQuery("crime")

        val first = pending.observe().test()
        pending.setQuery("comedy")
        first.assertValues("crime", "comedy")

        pending.clear()
        pending.observe().test().assertNoValues()
    }
}
