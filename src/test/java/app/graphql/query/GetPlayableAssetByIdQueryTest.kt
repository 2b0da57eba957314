package app.graphql.query

import apollo.api.e0_2
import apollo.api.f1_2
import com.apollographql.apollo3.api.json.MapJsonWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The variables of the playable-asset query (VariablesAdapter2): includeBookmark is sent as given
 * only when present; left out, it is omitted, or written as false when default values are asked for.
 */
class GetPlayableAssetByIdQueryTest {
    @Suppress("UNCHECKED_CAST")
    private fun variables(query: GetPlayableAssetByIdQuery, withDefaultValues: Boolean): Map<String, Any?> {
        val writer = MapJsonWriter()
        writer.beginObject()
        query.serializeVariables(tb.g_2(writer), e0_2.Empty, withDefaultValues)
        writer.endObject()
        return writer.root() as Map<String, Any?>
    }

    @Test
    fun anAbsentIncludeBookmarkIsLeftOutUnlessDefaultValuesAreAskedFor() {
        val query = GetPlayableAssetByIdQuery("asset-1", includeWatchNext = true, includeResumePosition = false)

        val plain = variables(query, withDefaultValues = false)
        assertFalse(plain.containsKey("includeBookmark"))
        assertEquals("asset-1", plain["assetId"])
        assertEquals(false, variables(query, withDefaultValues = true)["includeBookmark"])
    }

    @Test
    fun aPresentIncludeBookmarkIsWrittenAsGiven() {
        val query = GetPlayableAssetByIdQuery("asset-1", true, true, includeBookmark = f1_2.c(true))

        assertEquals(true, variables(query, withDefaultValues = false)["includeBookmark"])
    }
}
