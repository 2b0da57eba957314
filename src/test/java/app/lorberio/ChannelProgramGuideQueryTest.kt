/*
 * Runs ChannelProgramGuideQuery's adapter over a fixed JSON response, reading it into the model
 * and writing it back, and checks how its variables are written. Both sides of the round trip are
 * parsed by JSONObject before comparing, so the written text need not match the input character
 * for character. The variables test writes into a buffer and reads the result as JSON.
 */
package app.lorberio

import apollo.api.e0_2
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.JsonDataException
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tb.f_2
import tb.g_2

/**
 * The channel programme guide query's own adapters (app/data/adapter): a response reads into the model
 * and writes back to the same JSON; a channel without its logo fails; the variables send fromTime only
 * when it is present.
 */
class ChannelProgramGuideQueryTest {
    /**
     * Wraps a buffered JSON reader over the given text in the wrapper the adapters take.
     */
    private fun reader(json: String) = f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json)))

    /**
     * One full brand followed by a null one; it includes explicit nulls, enum markings and groups,
     * and an epgEvents list whose only element is null.
     */
    private val json = """{"brands":[{"id":"b-1","title":"Kanal Eins",""" +
        """"logo":{"url":"http://127.0.0.1/b-1.png","vibrantColor":"#112233","darkVibrantColor":"#001122"},""" +
        """"logoOpacity":null,"markings":["PLUS_ONLY"],"livestreams":[{"id":"ls-b-1","type":"LINEAR","agofCode":null,""" +
        """"brand":null,"gracenoteId":null,"logo":{"url":"http://127.0.0.1/ls.png","vibrantColor":"#112233","darkVibrantColor":"#001122"},""" +
        """"epgEvents":[null],"quality":"HD","markings":["PLUS"],"title":"Kanal Eins live","eventStream":null,""" +
        """"liveStreamGroups":["SPORTS"],"externalIds":{"ait":"a","onId":"1","tsId":"2","svcId":"3"}}]},null]}"""

    @Test
    fun responseReadsIntoTheModelAndWritesBack() {
        // first = 3 and no fromTime.
        val query = ChannelProgramGuideQuery(3, Optional.Absent)
        val data = query.adapter().fromJson(reader(json), e0_2.Empty)

        val livestream = data.brands!![0]!!.livestreams!![0]!!
        // The marking "PLUS" reads as SubscriptionTier.PLUS, and "SPORTS" below as
        // LiveStreamGroup.SPORTS.
        assertEquals(app.graphql.SubscriptionTier.PLUS, livestream.markings!![0])
        assertEquals(app.graphql.LiveStreamGroup.SPORTS, livestream.liveStreamGroups!![0])
        assertNull(livestream.eventStream)
        assertEquals("3", livestream.externalIds!!.svcId)
        // A null element in brands stays null instead of failing the read.
        assertNull(data.brands!![1])

        val out = Buffer()
        query.adapter().toJson(g_2(BufferedSinkJsonWriter(out)), e0_2.Empty, data)
        // Writing back must give the same JSON, so the explicit nulls must be written too.
        assertEquals(JSONObject(json).toString(), JSONObject(out.readUtf8()).toString())
    }

    @Test(expected = JsonDataException::class)
    fun channelWithoutLogoFails() {
        ChannelProgramGuideQuery(3, Optional.Absent).adapter()
            .fromJson(reader("""{"brands":[{"id":"b-1","title":"Kanal Eins"}]}"""), e0_2.Empty)
    }

    @Test
    fun fromTimeIsSentOnlyWhenPresent() {
        fun variables(query: ChannelProgramGuideQuery): JSONObject {
            val out = Buffer()
            val writer = g_2(BufferedSinkJsonWriter(out))
            // serializeVariables writes only the fields, so the test opens and closes the object
            // around it.
            writer.real.beginObject()
            // Registers the adapter for the timestamp type, which controls how fromTime is
            // written.
            query.serializeVariables(writer, e0_2.Builder().add(app.graphql.TimestampType.type, data.graphql.SecondsToMillisAdapter).build(), false)
            writer.real.endObject()
            // Flushing makes sure the buffer holds the whole text before it is read.
            writer.real.flush()
            return JSONObject(out.readUtf8())
        }

        // With fromTime absent only first is written.
        assertEquals("""{"first":3}""", variables(ChannelProgramGuideQuery(3, Optional.Absent)).toString())
        // A present value given in milliseconds is written as seconds: 1_765_875_600_000 / 1000 =
        // 1_765_875_600.
        assertEquals(1_765_875_600L, variables(ChannelProgramGuideQuery(3, Optional.Present(1_765_875_600_000L))).getLong("fromTime"))
    }
}
