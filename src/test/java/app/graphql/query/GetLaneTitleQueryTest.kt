/*
 * Reads GetLaneTitleQuery data from plain maps through the query's own adapter, in three cases: a
 * full block, a null block and a block that lacks its id.
 */
package app.graphql.query

import apollo.api.e0_2
import com.apollographql.apollo3.api.json.MapJsonReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GetLaneTitleQueryTest {
    private fun read(data: Map<String, Any?>): GetLaneTitleQuery.Data =
        GetLaneTitleQuery("lane-1").adapter().fromJson(tb.f_2(MapJsonReader(data)), e0_2.Empty)

    @Test
    fun readsTheBlockHeadlineAndId() {
        val data = read(mapOf("block" to mapOf("headline" to "Top picks", "id" to "lane-1")))
        assertEquals(GetLaneTitleQuery.Block(headline = "Top picks", id = "lane-1"), data.block)
    }

    @Test
    fun aMissingBlockIsNull() {
        assertNull(read(mapOf("block" to null)).block)
    }

    @Test(expected = Exception::class)
    fun aBlockWithoutIdIsRejected() {
        // id is required, so leaving it out throws, whereas a null block as a whole is accepted.
        read(mapOf("block" to mapOf("headline" to "Top picks")))
    }
}
