/*
 * Round-trips PageQuery responses. read parses JSON text with the query's adapter, write
 * serialises the data back into a tree of maps and lists, and parse turns the input JSON into the
 * same kind of tree so the two can be compared with equals. The tests cover each selected page
 * type, an unselected type, a null page and the failures when fields are missing.
 */
package app.graphql.query

import apollo.api.e0_2
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.exception.JsonDataException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import tb.f_2

/**
 * The page query resolves a path to the ids of the asset its page shows: the response adapter tree
 * (PageHolderAdapter → PageTypeAdapter → one adapter per page type) reads the branch that __typename
 * selects and writes it back to the same JSON; the page's required fields fail the read when absent.
 */
class PageQueryTest {
    private val query = PageQuery("/serien/s-1/folge-3")

    private fun read(json: String): PageQuery.Data =
        query.adapter().fromJson(f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))), e0_2.Empty)

    /**
     * toJson fills the MapJsonWriter, and its root holds the nested maps and lists that are
     * compared against what parse returns.
     */
    private fun write(data: PageQuery.Data): Any? =
        MapJsonWriter().also { query.adapter().toJson(tb.g_2(it), e0_2.Empty, data) }.root()

    /**
     * readAny reads a whole JSON value into Kotlin maps, lists and primitives. It is marked
     * ApolloInternal and so needs this opt-in.
     */
    @OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)
    private fun parse(json: String): Any? = BufferedSourceJsonReader(Buffer().writeUtf8(json)).readAny()

    @Test
    fun eachPageTypeIsReadIntoItsBranchAndWrittenBackUnchanged() {
        val episodePage = """{"page":{"__typename":"EpisodePage","episode":{"id":"e-3","series":{"id":"s-1"}}}}"""
        val itemPage = """{"page":{"__typename":"CompilationItemPage","compilationItem":{"id":"ci-1","compilation":null}}}"""
        val seriesPage = """{"page":{"__typename":"SeriesPage","series":{"id":"s-1"}}}"""

        val episode = read(episodePage)
        val page = episode.page!!
        assertEquals("e-3", page.episode!!.episode.id)
        assertEquals("s-1", page.episode!!.episode.series!!.id)
        assertNull(page.series)
        assertNull(page.movie)
        assertNull(page.compilation)
        assertNull(page.compilationItem)
        // Written back, the episode page equals the input JSON, so no field is added or lost on
        // the way.
        assertEquals(parse(episodePage), write(episode))

        val item = read(itemPage)
        assertEquals("ci-1", item.page!!.compilationItem!!.compilationItem.id)
        assertNull(item.page!!.compilationItem!!.compilationItem.compilation)
        assertEquals(parse(itemPage), write(item))

        assertEquals("s-1", read(seriesPage).page!!.series!!.series.id)
        assertEquals(parse(seriesPage), write(read(seriesPage)))
    }

    @Test
    fun aPageOfAnotherTypeKeepsOnlyItsTypenameAndAMissingPageIsNull() {
        val landing = read("""{"page":{"__typename":"LandingPage","path":"/"}}""").page!!
        // LandingPage is not a selected type, so its path is skipped and all five branches stay
        // null.
        assertEquals(PageQuery.Page("LandingPage", null, null, null, null, null), landing)
        assertNull(read("""{"page":null}""").page)
    }

    @Test
    fun aPageWithoutItsTypenameOrARequiredIdFails() {
        // Without __typename the adapter cannot choose a branch. That failure is an
        // IllegalStateException, not a JsonDataException.
        assertThrows(IllegalStateException::class.java) {
            read("""{"page":{"movie":{"id":"m-1"}}}""")
        }
        val missingId = assertThrows(JsonDataException::class.java) {
            read("""{"page":{"__typename":"MoviePage","movie":{"title":"Der Film"}}}""")
        }
        // Each message starts with the name of the missing field: id inside the movie, and episode
        // on the page.
        assertTrue(missingId.message!!.startsWith("Field 'id' is missing"))
        val missingEpisode = assertThrows(JsonDataException::class.java) {
            read("""{"page":{"__typename":"EpisodePage"}}""")
        }
        assertTrue(missingEpisode.message!!.startsWith("Field 'episode' is missing"))
    }
}
