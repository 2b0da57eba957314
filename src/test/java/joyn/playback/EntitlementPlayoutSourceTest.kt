/*
 * Checks how EntitlementPlayoutSource handles the entitlement token before any stream is
 * requested. The source helper builds it from a provider that always succeeds with the given
 * token, an optional updater, and a loader factory that reports its use and then throws. Any test
 * that reaches the loader therefore fails. An absent or blank token comes out as an
 * ENTITLEMENT_TOKEN_MISSING error, while a usable token goes to the updater and is returned by
 * fetchSourceUrl.
 */
package joyn.playback

import app.model.ContentErrorCode
import app.model.PrivoTixError
import kotlinx.coroutines.runBlocking
import media.playback.payload.MediaInfo2
import media.playback.payload.StreamType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EntitlementPlayoutSourceTest {

    private val media = MediaInfo2("a-1", StreamType.OnDemand)

    private class RecordingUpdater : EntitlementTokenUpdater {
        val tokens = mutableListOf<String>()
        override fun updateToken(token: String) {
            tokens += token
        }
    }

    /**
     * onLoader runs before the factory throws, so a test can see that loading was attempted even
     * though it would fail.
     */
    private fun source(token: String, updater: EntitlementTokenUpdater?, onLoader: () -> Unit = {}) =
        EntitlementPlayoutSource(
            entitlementTokenProvider = object : EntitlementTokenProvider {
                override suspend fun fetchEntitlementToken(mediaInfo: MediaInfo2): TokenResult<String> =
                    TokenResult.Success(token)
            },
            entitlementTokenUpdater = updater,
            joynPlayoutUseCaseFactory = { onLoader(); error("no loader in this test") },
        )

    @Test
    fun `a missing entitlement token fails before any playout request`() = runBlocking {
        var loaderBuilt = false
        // The provider could supply "t", but fetchVideoSource is given nulls. It fails with the
        // missing-token code while loaderBuilt stays false.
        val result = source("t", null) { loaderBuilt = true }.fetchVideoSource(media, null, null)
        assertEquals(ContentErrorCode.ENTITLEMENT_TOKEN_MISSING, (result.exceptionOrNull() as PrivoTixError).type)
        assertFalse(loaderBuilt)
    }

    @Test
    fun `a blank token counts as missing and is not handed to the updater`() = runBlocking {
        val updater = RecordingUpdater()
        // Two spaces are blank, so the provider's successful answer still ends as the
        // missing-token error.
        val result = source("  ", updater).fetchSourceUrl(media)
        assertEquals(ContentErrorCode.ENTITLEMENT_TOKEN_MISSING, (result.exceptionOrNull() as PrivoTixError).type)
        assertTrue(updater.tokens.isEmpty())
    }

    @Test
    fun `a fetched token is handed to the updater and returned`() = runBlocking {
        val updater = RecordingUpdater()
        val result = source("jwt", updater).fetchSourceUrl(media)
        assertEquals("jwt", result.getOrNull())
        assertEquals(listOf("jwt"), updater.tokens)
    }
}
