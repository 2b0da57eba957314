/*
 * Reads hand-written responses through DetailsHighlightsTabQuery's adapter and hands the page to
 * PageContentMapper.mapItems. The first test mixes a known highlight, an unknown one and a null.
 * The second shows that a page of another type gives nothing, and that a page with no __typename
 * cannot be read at all.
 */
package pagemapping

import app.model2.Sport
import app.sellelio.highlights.DetailsHighlightsTabQuery
import apollo.api.e0_2
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import tb.f_2

/**
 * A channel's highlights tab: DetailsHighlightsTabQuery's response is read through its adapter tree
 * (app/data/adapter2) and PageContentMapper turns the highlights into items.
 */
class PageContentMapperTest {
    private val query = DetailsHighlightsTabQuery("/channel/x", 0, 10, false, false)

    private fun read(json: String): DetailsHighlightsTabQuery.Data =
        query.adapter().fromJson(f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))), e0_2.Empty)

    @Test
    fun `a channel page's highlights become items, unknown and null entries are dropped`() {
        val data = read(
            """{"page":{"__typename":"ChannelPage","highlights":[
                {"__typename":"Sport","id":"sp-1","title":"Fussball","description":null,"keywords":["a",null],
                 "targetLink":null,"images":[]},
                {"__typename":"Livestream","id":"l-1"},
                null]}}""",
        )
        // Of the three highlights only the Sport is left: the Livestream entry and the null entry
        // are dropped, hence single().
        val items = PageContentMapper().mapItems(data.page!!)
        val sport = items.single() as Sport
        assertEquals("sp-1", sport.id)
        // Null entries inside keywords are dropped too, so ["a", null] becomes ["a"].
        assertEquals(listOf("a"), sport.keywords)
    }

    @Test
    fun `a page that is not a channel page gives no items, and a page without __typename fails`() {
        // A LandingPage parses fine but gives the mapper no highlights, so the list is empty.
        assertTrue(PageContentMapper().mapItems(read("""{"page":{"__typename":"LandingPage"}}""").page!!).isEmpty())
        // The AssertionError is not caught by the IllegalStateException handler, so a read that
        // succeeds fails the test.
        try {
            read("""{"page":{"highlights":[]}}""")
            throw AssertionError("expected a failure")
        } catch (e: IllegalStateException) {
            assertEquals("__typename was not found", e.message)
        }
    }
}
