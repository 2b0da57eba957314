/*
 * Checks the retry extension on Single using a source built with Single.defer, so every
 * resubscription runs the block again and bumps a shared counter. The counter lives in a
 * one-element IntArray so the lambda can change it and the test can read it afterwards. The source
 * fails for its first failures subscriptions and then emits "ok".
 */
package app.rx

import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class RetryTest {

    /**
     * subscriptions[0] counts every subscription, the first one included. With failures = 2, the
     * third subscription is the first to succeed.
     */
    private fun failingTimes(failures: Int, error: Throwable, subscriptions: IntArray): Single<String> =
        Single.defer {
            subscriptions[0]++
            if (subscriptions[0] <= failures) Single.error(error) else Single.just("ok")
        }

    @Test
    fun `resubscribes after each error until the source succeeds`() {
        val subscriptions = intArrayOf(0)
        val result = failingTimes(2, IOException(), subscriptions)
            .retry(maxRetries = 3, delay = 1, timeUnit = TimeUnit.MILLISECONDS, backoffMultiplier = 2)
            .blockingGet()

        assertEquals("ok", result)
        // Three subscriptions means the first try plus two retries, within the limit of 3.
        assertEquals(3, subscriptions[0])
    }

    @Test
    fun `passes the error on once the retries are used up or shouldRetry refuses it`() {
        val used = intArrayOf(0)
        val usedUp = failingTimes(5, IOException("down"), used)
            .retry(maxRetries = 2, delay = 1, timeUnit = TimeUnit.MILLISECONDS, backoffMultiplier = 0)
            .materialize().blockingGet().error
        assertEquals("down", usedUp?.message)
        // With maxRetries 2 and a source that fails five times, the first try and two retries make
        // 3 subscriptions. The last error, "down", is then passed on.
        assertEquals(3, used[0])

        val refused = intArrayOf(0)
        failingTimes(5, IllegalStateException(), refused)
            .retry(maxRetries = 2, delay = 1, timeUnit = TimeUnit.MILLISECONDS, backoffMultiplier = 0) { it is IOException }
            .materialize().blockingGet()
        // shouldRetry rejects IllegalStateException, so the first error ends the chain after a
        // single subscription.
        assertEquals(1, refused[0])
    }

    @Test(expected = IllegalArgumentException::class)
    fun `zero retries are refused at call time`() {
        // Nothing subscribes here, so the IllegalArgumentException can only come from the call to
        // retry itself.
        Single.just(1).retry(maxRetries = 0, delay = 1, timeUnit = TimeUnit.MILLISECONDS, backoffMultiplier = 0)
    }
}
