/*
 * Feeds raw payloads to ToolkitErrorParser, EntitlementJwtParser and AdUnitParser and checks the
 * result for well-formed, missing and unparsable input. A toolkit error keeps its code, while
 * anything unreadable becomes CC_MALFORMED_ERROR_RESPONSE blamed on the player's own logic, and
 * the token and ad-unit parsers give null.
 */
package com.velririx.vvsplayer.toolkit

import com.velririx.commons.error.ToolkitError
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** What the player toolkit's error and token payloads become, broken payloads included. */
class ToolkitErrorParserTest {
    private val parser = ToolkitErrorParser()

    @Test
    fun toolkitErrorsKeepTheirCodeAndNameTheContent() {
        // The keys are unquoted, so the parser is expected to accept this relaxed form; devMessage
        // comes back as the cause's message.
        val error = parser.parseError(JsonObjectWrapper("""{code: "CC_GEO_BLOCKED", devMessage: "blocked here"}"""), forContentId = "c-1")
        assertEquals("CC_GEO_BLOCKED", error.code)
        assertEquals(ToolkitError.Source.TOOLKIT, error.source)
        assertEquals("c-1", error.forContentId)
        assertEquals("blocked here", error.cause.message)
        // Two parses of the same code still get different ids.
        assertTrue(error.id != parser.parseError(JsonObjectWrapper("""{code: "CC_GEO_BLOCKED"}""")).id)

        // A null payload does not throw; it becomes a malformed-response error.
        val missing = parser.parseErrorJson(null, "c-2")
        assertEquals("CC_MALFORMED_ERROR_RESPONSE", missing.code)
        assertEquals(ToolkitError.Source.PLAYER_BUSINESS_LOGIC, missing.source)

        val broken = parser.parseError(JsonObjectWrapper("{code:"), forContentId = "c-3")
        assertEquals("CC_MALFORMED_ERROR_RESPONSE", broken.code)
        assertTrue(broken.cause is SerializationException)
        // The dev message ends by quoting the raw text in backticks, so the broken payload travels
        // with the error.
        assertTrue(broken.devMessage!!.endsWith("JSON source: `{code:`"))
    }

    @Test
    fun theEntitlementTokenIsReadOrNull() {
        val parser = EntitlementJwtParser()
        assertEquals("e.y.j", parser.parseEntitlementJwt(JsonObjectWrapper("""{"entitlementJwt":"e.y.j"}""")))
        // Text that is not JSON gives null rather than an exception, and so does a truncated array
        // for the ad-unit parser.
        assertNull(parser.parseEntitlementJwt(JsonObjectWrapper("not json")))
        assertNull(AdUnitParser().parseAdUnit(JsonObjectWrapper("[1")))
    }
}
