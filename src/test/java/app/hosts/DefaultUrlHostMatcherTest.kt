package app.hosts

import app.headers.HeaderType
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultUrlHostMatcherTest {

    private val matcher = DefaultUrlHostMatcher(mapOf("Example.com" to setOf(HeaderType.TRACECONTEXT)))

    @Test
    fun hostMatchesExactlyOrAsDotSuffixOnly() {
        assertEquals(setOf(HeaderType.TRACECONTEXT), matcher.headerTypesFor("https://api.example.com/x".toHttpUrl()))
        assertTrue(matcher.matchesUrl("https://example.com/"))
        assertFalse(matcher.matchesUrl("https://badexample.com/"))
        assertEquals(emptySet<HeaderType>(), matcher.headerTypesFor("https://badexample.com/".toHttpUrl()))
    }
}
