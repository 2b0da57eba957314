/*
 * Drives PalNonceCache with a factory that always returns the same CountingLoader, so the test
 * sees every request and every manager. init must come before generateNonce. Events that arrive
 * before any nonce exists reach the first manager. The cache holds at most size managers, reuses
 * one for a repeated description URL, and drops the oldest when full.
 */
package pal

import ads.nonce.AdPlayerEvent
import ads.nonce.NonceMetadata
import config.service.OmidMetadata
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PalNonceCacheTest {

    /** A manager that records the events it is handed and gives its own nonce. */
    private class RecordingManager(private val nonce: String) : NonceManager {
        /**
         * Events are kept in the order they were received, which the second test compares against.
         */
        val events = mutableListOf<AdPlayerEvent>()
        override fun onEvent(event: AdPlayerEvent) { events += event }
        override fun getNonce() = nonce
    }

    /** A loader that hands out a new manager for each request and counts the requests. */
    private class CountingLoader : NonceLoader {
        var requests = 0
        val managers = mutableListOf<RecordingManager>()
        override suspend fun requestNonceManager(metadata: NonceMetadata): Result<NonceManager> {
            // Every request is counted, and the nonce names its URL, so a result shows which
            // request made it.
            requests++
            return Result.success(RecordingManager("nonce-${metadata.descriptionUrl}").also { managers += it })
        }
        override fun destroy() = Unit
    }

    private fun cache(loader: CountingLoader, size: Int) =
        PalNonceCache(object : LoaderFactory2 {
            // hasConsent is ignored, so either consent value gets the same loader.
            override fun createLoader(hasConsent: Boolean): NonceLoader = loader
        }, size)

    private fun metadata(url: String) = NonceMetadata(
        descriptionUrl = url, isIconSupported = false, playerType = "", playerVersion = "", sessionId = "",
        playerViewWidth = 0, playerViewHeight = 0, supportedApiFrameworks = emptySet(),
        willAdAutoPlay = false, willAdPlayMuted = false, ppid = "", omidMetadata = OmidMetadata("1.0", "partner"),
    )

    @Test
    fun `a nonce is refused until the tracker is initialised`() = runBlocking {
        // Before init, generateNonce returns a failed Result instead of throwing.
        assertTrue(cache(CountingLoader(), 1).generateNonce(metadata("a")).isFailure)
    }

    @Test
    fun `events before the first nonce are handed to its manager in order`() = runBlocking {
        val loader = CountingLoader()
        // init runs here, but the two events below still come before any nonce exists.
        val tracker = cache(loader, 1).apply { init(hasStorageConsent = true) }
        tracker.onEvent(AdPlayerEvent.PlaybackStart)
        tracker.onEvent(AdPlayerEvent.AdClick)

        assertEquals("nonce-a", tracker.generateNonce(metadata("a")).getOrThrow())
        // Exactly one manager was created, and it got both earlier events in order.
        assertEquals(listOf(AdPlayerEvent.PlaybackStart, AdPlayerEvent.AdClick), loader.managers.single().events)
    }

    @Test
    fun `a full cache drops its oldest manager first`() = runBlocking {
        val loader = CountingLoader()
        val tracker = cache(loader, 2).apply { init(hasStorageConsent = false) }
        listOf("a", "b", "a", "c", "b", "a").forEach { tracker.generateNonce(metadata(it)) }
        // a, b new; a cached; c drops a; b cached; a new again.
        assertEquals(4, loader.requests)
    }
}
