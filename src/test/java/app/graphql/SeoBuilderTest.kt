/*
 * Checks that SeoBuilder, given no custom scalar adapters, builds a map holding the __typename
 * "SEO" and the two properties set on it, each under its own name.
 */
package app.graphql

import apollo.api.CustomScalarAdapters
import org.junit.Assert.assertEquals
import org.junit.Test

class SeoBuilderTest {
    @Test
    fun theFieldsSetOnTheBuilderAreInTheBuiltMap() {
        val seo = SeoBuilder(CustomScalarAdapters.Empty).apply {
            title = "Tatort"
            canonical = "https://example.org/tatort"
        }.build()

        assertEquals("SEO", seo["__typename"])
        assertEquals("Tatort", seo["title"])
        assertEquals("https://example.org/tatort", seo["canonical"])
    }
}
