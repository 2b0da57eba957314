/*
 * Tests SearchQuery in two ways: the variables it writes are checked against the names its
 * document text declares, and responses are given as in-memory maps read through MapJsonReader.
 */
package app.graphql.query

import apollo.api.e0_2
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The search: SearchQuery's variables as the document declares them, and its response read through
 * the query's own adapter chain (SearchDataAdapter, PagedResultsAdapter, SearchResultCoverAdapter).
 */
class SearchQueryTest {
    private val query = SearchQuery("tatort", 20, 40, true, false, false, false, true, false)

    /**
     * MapJsonReader reads the map directly, so no JSON text is needed.
     */
    private fun read(data: Map<String, Any?>): SearchQuery.Data =
        query.adapter().fromJson(tb.f_2(MapJsonReader(data)), e0_2.Empty)

    @Test
    fun everyVariableTheDocumentDeclaresIsWrittenWithItsValue() {
        val writer = MapJsonWriter()
        writer.beginObject()
        // serializeVariables writes only the fields, so the test opens and closes the object
        // around it. root() is then the variables map.
        query.serializeVariables(tb.g_2(writer), e0_2.Empty, false)
        writer.endObject()
        @Suppress("UNCHECKED_CAST")
        val variables = writer.root() as Map<String, Any?>

        // This collects every name written as $name: before the first ")" of the text b() returns.
        // For example, "($text: String!, $offset: Int)" gives {text, offset}.
        val declared = Regex("""\$(\w+):""").findAll(query.b().substringBefore(")")).map { it.groupValues[1] }.toSet()
        assertEquals(declared, variables.keys)
        assertEquals("tatort", variables["text"])
        assertEquals(40, variables["offset"])
        assertEquals(true, variables["includeEpgEntries"])
    }

    @Test
    fun aResultOfAnUnselectedTypeKeepsOnlyItsTypenameAndANullEntryStays() {
        // The list holds a Person, a type none of the fragments select, followed by a null entry.
        val search = read(
            mapOf("search" to mapOf("results" to listOf(mapOf("__typename" to "Person"), null), "totalCount" to 2)),
        ).search!!

        assertEquals(2, search.totalCount)
        assertEquals(2, search.results.size)
        val person = search.results[0]!!
        assertEquals("Person", person.__typename)
        assertNull(person.seriesCoverFragment)
        assertNull(person.movieCoverFragment)
        assertNull(search.results[1])
    }

    /**
     * Without the required totalCount the read must throw; any exception type passes.
     */
    @Test(expected = Exception::class)
    fun aSearchWithoutTotalCountIsRejected() {
        read(mapOf("search" to mapOf("results" to emptyList<Any?>())))
    }
}
