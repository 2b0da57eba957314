/*
 * Tests AdSessionBridge against RecordingApi, an Api that records each call's name and answers
 * startSession with a fixed JSON string. start drives startAdSession with one fixed set of
 * metadata. endSession then reads the SDK's answer and either sets bridge.session or fails with a
 * typed AdException, and stopSession clears the session. Only the test metadata varies between
 * cases, and it decides whether quality-assurance data is sent.
 */
package app.ads.session

import adsdk.AdException
import ads4.AdContentMetadata
import ads4.AdTestMetadata
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.omniplayer.ads.javascript.internal.beldato.api.Api
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ad session's hand-over to the JS ad SDK's API: what is sent, and how its answer sets the session. */
class AdSessionBridgeTest {
    /** The JS SDK's API (not rebuilt): records what it is handed, answers startSession with [answer]. */
    private class RecordingApi(private val answer: String) : Api {
        /**
         * Call names in call order. The first test's expected list shows that start makes only
         * getApiVersion and the set calls; startSession comes with endSession.
         */
        val calls = mutableListOf<String>()
        /**
         * JSON of the last startSession, which the first test searches for the entitlement token.
         */
        var sessionData: String? = null
        override suspend fun getApiVersion() = "1".also { calls += "getApiVersion" }
        override fun startSession(sessionData: JsonObjectWrapper): Deferred<JsonObjectWrapper> {
            calls += "startSession"; this.sessionData = sessionData.jsonString
            // Already completed, so awaiting it returns at once.
            return CompletableDeferred(JsonObjectWrapper(answer))
        }
        override fun endSession() { calls += "endSession" }
        override fun setClientDetails(clientDetails: JsonObjectWrapper) { calls += "setClientDetails" }
        override fun setUserData(userData: JsonObjectWrapper) { calls += "setUserData" }
        override fun setSessionData(sessionData: JsonObjectWrapper) { calls += "setSessionData" }
        override fun setContextData(contextData: JsonObjectWrapper) { calls += "setContextData" }
        override fun setContentData(contentData: JsonObjectWrapper) { calls += "setContentData" }
        override fun setPlayerState(playerState: JsonObjectWrapper) { calls += "setPlayerState" }
        override fun setFeatureFlags(featureFlags: JsonObjectWrapper) { calls += "setFeatureFlags" }
        override fun setQualityAssuranceData(qualityAssuranceData: JsonObjectWrapper) { calls += "setQualityAssuranceData" }
        /**
         * Not recorded, so it never appears in calls.
         */
        override fun getLarQueryParameters(): Deferred<JsonObjectWrapper> = CompletableDeferred(JsonObjectWrapper("[]"))
    }

    /**
     * The content id "a-1" and "token-1" reappear in the session and in the sent session data.
     */
    private fun start(bridge: AdSessionBridge, test: AdTestMetadata) = runBlocking {
        bridge.startAdSession(
            ads4.AdSessionResource(contentId = "a-1", entitlementToken = "token-1"),
            ads4.AdSessionMetadata(
                contentMetadata = AdContentMetadata(assetTitle = "T", brand = "B", contentType = AdContentMetadata.ContentType2.Movie, duration = 1.0, id = "a-1"),
                contextMetadata = ads4.AdContextMetadata(country = ads4.AdContextMetadata.Country.DE, somQueryIntegrationId = "som"),
                userMetadata = ads4.AdUserMetadata(consent = "tcf"),
                clientMetadata = ads4.AdClientMetadata(ads4.AdClientMetadata.DeviceType2.entries.first(), null, null, "Android", null),
                openMeasurementMetadata = ads4.OpenMeasurementMetadata("partner", "1.0"),
                testMetadata = test,
            ),
            ads4.AdPlaybackMetadata(contentDuration = 1.0, isFullscreen = false, isLivestream = false, isMuted = false, version = "1"),
        )
    }

    @Test
    fun aStartedSessionIsSetOnlyWhenTheSdkAnswersDone() = runBlocking {
        // The answer is a JSON string literal, hence the escaped quotes.
        val api = RecordingApi("\"DONE\"")
        val bridge = AdSessionBridge(api)
        // Nothing prepared yet: ending (i.e. starting the SDK session) fails at once.
        assertTrue(bridge.endSession().isFailure)

        // start returns a Result whose value must be true.
        assertTrue(start(bridge, AdTestMetadata(enabled = false, adBreak = null)).getOrThrow())
        assertEquals(
            listOf("getApiVersion", "setContentData", "setContextData", "setUserData", "setSessionData", "setClientDetails", "setPlayerState"),
            api.calls,
        )
        // endSession now calls startSession and, on a DONE answer, sets the session.
        assertTrue(bridge.endSession().isSuccess)
        assertEquals("a-1", bridge.session!!.contentId)
        assertTrue(api.sessionData!!.contains("token-1"))

        // stopSession succeeds and leaves no session.
        assertTrue(bridge.stopSession().isSuccess)
        assertNull(bridge.session)
    }

    @Test
    fun anErrorOrAnUnfinishedSdkLeavesNoSession() = runBlocking {
        val failed = AdSessionBridge(RecordingApi("\"ERROR\""))
        start(failed, AdTestMetadata(enabled = false, adBreak = null))
        // An ERROR answer gives SessionStartFailedException and INITIALISING below gives
        // SessionNotInitializedException; neither leaves a session.
        assertTrue(failed.endSession().exceptionOrNull() is AdException.SessionStartFailedException)
        assertNull(failed.session)

        val initialising = AdSessionBridge(RecordingApi("\"INITIALISING\""))
        start(initialising, AdTestMetadata(enabled = false, adBreak = null))
        assertTrue(initialising.endSession().exceptionOrNull() is AdException.SessionNotInitializedException)
        assertNull(initialising.session)
    }

    @Test
    fun testDataIsSentOnlyWhenTheTestMetadataIsEnabled() {
        val adBreak = AdTestMetadata.AdBreakMetadata(
            breakType = ads4.AdBreakPosition.PreRoll, cutInStartTimeOffsets = emptyList(),
            desiredAdCount = 1.0, desiredBreakDuration = 20.0, startTimeOffset = 0.0, creativeId = "c-1",
        )
        val off = RecordingApi("\"DONE\"")
        start(AdSessionBridge(off), AdTestMetadata(enabled = false, adBreak = adBreak))
        // With enabled false the ad break is still passed in, but setQualityAssuranceData is never
        // called.
        assertTrue("setQualityAssuranceData" !in off.calls)

        val on = RecordingApi("\"DONE\"")
        start(AdSessionBridge(on), AdTestMetadata(enabled = true, adBreak = adBreak))
        // With enabled true, setQualityAssuranceData is the last call start makes.
        assertEquals("setQualityAssuranceData", on.calls.last())
    }
}
