/*
 * Checks DefaultUrlHostMatcher's host rule against one configured host.
 */
package app.hosts

import com.datadog.android.trace.TracingHeaderType
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultUrlHostMatcherTest {

    /**
     * The key has an upper-case letter, so the matches below also show that hosts are compared
     * ignoring case.
     */
    private val matcher = DefaultUrlHostMatcher(mapOf("Example.com" to setOf(TracingHeaderType.TRACECONTEXT)))

    @Test
    fun hostMatchesExactlyOrAsDotSuffixOnly() {
        assertEquals(setOf(TracingHeaderType.TRACECONTEXT), matcher.headerTypesFor("https://api.example.com/x".toHttpUrl()))
        assertTrue(matcher.matchesUrl("https://example.com/"))
        // "badexample.com" ends in "example.com" but not in ".example.com", so it neither matches
        // nor gets header types.
        assertFalse(matcher.matchesUrl("https://badexample.com/"))
        assertEquals(emptySet<TracingHeaderType>(), matcher.headerTypesFor("https://badexample.com/".toHttpUrl()))
    }
}
