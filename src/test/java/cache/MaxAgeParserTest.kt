/*
 * Checks MaxAgeParser.parseMaxAge on responses built with status 200 and the given headers. The
 * digits after max-age are read up to the comma.
 */
package cache

import com.apollographql.apollo3.api.http.HttpHeader
import http.client.HttpResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class MaxAgeParserTest {

    private fun response(vararg headers: HttpHeader) =
        HttpResponse.HttpResponseBuilder(200).addHeaders(headers.toList()).build()

    @Test
    fun `reads the digits after max-age and stops at the next directive`() {
        assertEquals(60, MaxAgeParser.parseMaxAge(response(HttpHeader("cache-control", "max-age=60, public"))))
    }

    @Test
    fun `gives 0 without a max-age directive or when the number overflows`() {
        // Three inputs give 0: a response with no headers at all, a cache-control header without
        // max-age, and a max-age value too long to parse as the test's overflow case.
        assertEquals(0, MaxAgeParser.parseMaxAge(response()))
        assertEquals(0, MaxAgeParser.parseMaxAge(response(HttpHeader("cache-control", "no-cache"))))
        assertEquals(0, MaxAgeParser.parseMaxAge(response(HttpHeader("cache-control", "max-age=99999999999"))))
    }
}
