/*
 * Decodes the ad SDK's JSON payloads with kotlinx.serialization and passes them through
 * DomainToRxMapper and LarParameterMapper, checking how wire strings become the app's enums. Error
 * codes and load-content reasons the model lacks become Unknown instead of failing, while a LAR
 * parameter list with fewer than two entries throws.
 */
package app.mapper3

import ads.jstonative.JsErrorPayload
import ads.jstonative.JsLoadContentPayload
import ads.jstonative.JsAdUnfilledPayload
import ads4.AdBreakPosition
import ads4.AdFailureReason
import ads4.AdReplacementKind
import ads4.ErrorCode
import ads4.InnerError
import ads4.LoadContentPayload
import ads4.Severity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The ad SDK's JS payloads, decoded from their wire JSON, mapped into the app's ad model. */
class JsAdPayloadMappingTest {
    /**
     * ignoreUnknownKeys lets a payload carry keys that the JS payload classes don't declare,
     * without the decode throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val mapper = DomainToRxMapper()

    @Test
    fun errorPayloadsMapTheirCodeSeverityAndInnerError() {
        val error = mapper.mapError(
            json.decodeFromString<JsErrorPayload>(
                """{"error":{"errorCode":"AD_EMPTY_VAST","errorDetails":"no ads","message":"Empty VAST",
                   "name":"AdsSDKError","severity":"MINOR","innerError":{"message":"boom","name":"TypeError"}}}"""
            )
        ).error
        // AD_EMPTY_VAST and MINOR match by their wire names to AdEmptyVast and Minor. The inner
        // error takes the name first, then the message, with null for the field that is absent.
        assertEquals(ErrorCode.AdEmptyVast, error.errorCode)
        assertEquals(Severity.Minor, error.severity)
        assertEquals(InnerError("TypeError", "boom", null), error.innerError)

        // A code the app's model doesn't know becomes Unknown; the unfilled ad keeps its ids and load.
        val unfilled = mapper.mapStream(
            json.decodeFromString<JsAdUnfilledPayload>(
                """{"adLoad":{"adLoadName":"mid","breakType":"midroll","cutInStartTimeOffsets":[],
                   "desiredAdCount":2,"desiredBreakDuration":30,"startTimeOffset":600},
                   "adPodIndex":1,"adId":"ad-7","adIndex":0,"joynAdId":"p-7",
                   "error":{"errorCode":"OMID_SESSION_CLIENT_ERROR","errorDetails":"d","message":"m","name":"n","severity":"FATAL"}}"""
            )
        )
        // OMID_SESSION_CLIENT_ERROR has no counterpart in the model, so the code becomes Unknown,
        // while the severity FATAL still maps to Fatal.
        assertEquals(ErrorCode.Unknown, unfilled.adError!!.errorCode)
        assertEquals(Severity.Fatal, unfilled.adError!!.severity)
        // This error object has no innerError key, so the mapped inner error is null.
        assertNull(unfilled.adError!!.innerError)
        assertEquals("ad-7", unfilled.adId)
        assertEquals("p-7", unfilled.platformAdId)
        // The wire break type midroll becomes MidRoll.
        assertEquals(AdBreakPosition.MidRoll, unfilled.adLoad!!.breakType)
    }

    @Test
    fun loadContentReasonsMatchByWireValue() {
        // Decodes a payload that holds only a reason and maps it; the assertions below use it for
        // each wire value.
        fun payload(value: String) = mapper.mapSegment(json.decodeFromString<JsLoadContentPayload>("""{"reason":"$value"}"""))
        assertEquals(LoadContentPayload(AdFailureReason.PreRollCooldown), payload("PREROLL_COOLDOWN"))
        assertEquals(LoadContentPayload(AdFailureReason.AdFreeSession), payload("AD_FREE_SESSION"))
        // A reason with no entry in the model falls back to Unknown.
        assertEquals(LoadContentPayload(AdFailureReason.Unknown), payload("ENTITLEMENT_TOKEN_VALIDATION_FAILED"))
    }

    @Test
    fun larParametersNeedAKeyAndAValue() {
        val mapper = LarParameterMapper()
        // The first list entry is the key and the second is the data; linearAdReplacement is a
        // known key.
        assertEquals(AdReplacementKind.LinearAdReplacement, mapper.parseLarParameter(listOf("linearAdReplacement", "abc")).key)
        val unknown = mapper.parseLarParameter(listOf("other", "xyz"))
        assertEquals(AdReplacementKind.Unknown, unknown.key)
        assertEquals("xyz", unknown.data.value)
        // A one-entry list has no value, so parsing throws. The check compares the exact class, so
        // a subclass of IllegalArgumentException would fail it.
        runCatching { mapper.parseLarParameter(listOf("linearAdReplacement")) }
            .let { assertEquals(IllegalArgumentException::class.java, it.exceptionOrNull()!!.javaClass) }
    }
}
