/*
 * Calls two response adapters directly. TrackingFragment is read from JSON and written back to the
 * identical string; SeasonCoverFragment fails on an empty object with a message that mentions id.
 * Both adapters work on the fields of an object the caller opens and closes, so each test brackets
 * the call with beginObject and endObject itself.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.e0_2
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.JsonDataException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import tb.f_2
import tb.g_2

class FragmentAdapterTest {
    /**
     * Wraps a UTF-8 buffer of the JSON in the reader type the adapters take.
     */
    private fun reader(json: String) = f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json)))

    @Test
    fun trackingFragmentReadsResponseIntoModelAndWritesTheSameJson() {
        // genres holds a null entry, and keys are in the adapter's write order, since the output
        // is compared as a string.
        val json = """{"agofCode":"dbrsowf_x","externalAssetId":"a-17","brand":"Pelvetec","genres":["Krimi",null],"url":"/serien/a-17"}"""
        val adapter = TrackingFragmentImpl_ResponseAdapter.TrackingFragment

        val model = reader(json).let { it.beginObject(); adapter.fromJson(it, e0_2.Empty) }
        assertEquals(listOf("Krimi", null), model.genres)
        assertEquals("a-17", model.externalAssetId)

        val out = Buffer()
        BufferedSinkJsonWriter(out).use { sink ->
            val writer = g_2(sink)
            // The object is closed inside use, before the sink is closed, so the buffer holds the
            // complete object when it is read.
            writer.beginObject(); adapter.toJson(writer, e0_2.Empty, model); writer.endObject()
        }
        assertEquals(json, out.readUtf8())
    }

    @Test
    fun seasonCoverWithoutItsRequiredIdFailsNamingTheField() {
        val error = assertThrows(JsonDataException::class.java) {
            reader("{}").let { it.beginObject(); SeasonCoverFragmentImpl_ResponseAdapter.SeasonCoverFragment.fromJson(it, e0_2.Empty) }
        }
        // The message only has to contain id somewhere.
        assertTrue(error.message, error.message!!.contains("id"))
    }
}
