/*
 * Runs the generated Apollo adapters of GetResumePositionQuery and SetResumePositionMutation
 * directly on JSON strings, with no network. Each operation reads the same fragment body, kept in
 * answer, under its own root field, and ResumePositionMapperImpl turns that fragment into the
 * catalog's ResumePosition. The mutation's variables are also written out to JSON, to check the
 * names they go out under.
 */
package app.resume

import apollo.api.e0_2
import app.catalog2.ResumePosition
import app.mapper4.ResumePositionMapperImpl
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.exception.JsonDataException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The resume queries read where the user stopped (the continue-watching sync's source) from the content API's answer. */
class ResumePositionQueriesTest {
    private val scalars = e0_2(CustomScalarAdapters.Empty)
    /**
     * A new reader is made for each call, because reading consumes the buffer.
     */
    private fun reader(json: String) = tb.f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json)))

    /**
     * The video id is taken from asset.video.id and not from the asset itself, which is why the
     * mapped videoId is video-7 while the operations were given asset-7.
     */
    private val answer =
        """{"__typename":"ResumePosition","position":120,"watchedPercentage":40,"isFullyWatched":false,""" +
            """"asset":{"__typename":"Episode","video":{"id":"video-7"}}}"""

    @Test
    fun theQueryAndTheMutationReadThePositionOfTheVideo() {
        val read = GetResumePositionQuery("asset-7").adapter().fromJson(reader("""{"resumePosition":$answer}"""), scalars)
        // The values 120, 40 and false in the JSON come back as position, watchedPercentage and
        // isFullyWatched, in that order after the video id.
        assertEquals(ResumePosition("video-7", 120, 40, false), ResumePositionMapperImpl().mapResumePosition(read.resumePosition?.fragment))

        val set = SetResumePositionMutation("asset-7", 120).adapter().fromJson(reader("""{"setResumePosition":$answer}"""), scalars)
        assertEquals("video-7", ResumePositionMapperImpl().mapResumePosition(set.setResumePosition?.fragment).videoId)

        // The variables go out under the document's names.
        val variables = Buffer()
        BufferedSinkJsonWriter(variables).use { writer ->
            writer.beginObject()
            // serializeVariables writes only name/value pairs, so the object is opened and closed
            // around it. The use block ends the writer before the buffer is read.
            SetResumePositionMutation("asset-7", 120).serializeVariables(tb.g_2(writer), scalars, false)
            writer.endObject()
        }
        assertEquals("""{"assetId":"asset-7","position":120}""", variables.readUtf8())
    }

    @Test
    fun noPositionYetIsNullButAPositionWithoutPercentageFails() {
        // A null resumePosition is accepted and means there is no stored position. A position
        // object without watchedPercentage and the fields after it makes the adapter throw
        // JsonDataException instead of returning a partial value.
        assertNull(GetResumePositionQuery("asset-7").adapter().fromJson(reader("""{"resumePosition":null}"""), scalars).resumePosition)
        assertThrows(JsonDataException::class.java) {
            GetResumePositionQuery("asset-7").adapter()
                .fromJson(reader("""{"resumePosition":{"__typename":"ResumePosition","position":120}}"""), scalars)
        }
    }
}
