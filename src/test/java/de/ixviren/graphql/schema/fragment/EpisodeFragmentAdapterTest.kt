/*
 * Round-trips an episode through the adapter from EpisodeFragmentImpl().adapter(): JSON is read
 * into an EpisodeFragment, spot-checked, and written back. The output must equal the input string
 * exactly, so field order, explicit nulls and null list entries all have to survive. A second case
 * checks that an absent required title fails the read with a JsonDataException whose message names
 * it.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.e0_2
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.JsonDataException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import tb.f_2
import tb.g_2

class EpisodeFragmentAdapterTest {
    /**
     * read() and the write both use this one adapter instance.
     */
    private val adapter = EpisodeFragmentImpl().adapter()

    /**
     * Unlike the response-adapter tests, no beginObject call comes before fromJson here: this
     * adapter is handed the reader before the object's opening brace.
     */
    private fun read(json: String): EpisodeFragment =
        adapter.fromJson(f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))), e0_2.Empty)

    @Test
    fun episodeReadsListsWithNullEntriesAndWritesTheSameJson() {
        // Keys follow the order the writer emits them, and nulls are spelled out, because the
        // round trip compares whole strings.
        val json = """{"id":"e-1","number":3,"markings":null,"resumePosition":{"position":42},""" +
            """"images":[{"id":"i-1","copyright":null,"type":"HERO_LANDSCAPE","url":"https://img/1","lightAccentColor":"#ffffff","darkAccentColor":"#000000"},null],""" +
            """"endsAt":null,"airdate":null,"title":"Folge 3","brands":[{"id":"b-1","title":"Kanal","path":null}],""" +
            """"video":null,"season":null,"ageRating":null,"series":null,"genres":[null],"licenseTypes":["AVOD",null],""" +
            """"tracking":null,"productPlacement":false}"""

        val episode = read(json)
        assertEquals(42, episode.resumePosition!!.position)
        assertEquals(2, episode.images.size)
        // The null image entry keeps its position instead of being dropped.
        assertNull(episode.images[1])
        assertEquals(listOf(app.graphql.LicenseType.AVOD, null), episode.licenseTypes)

        val out = Buffer()
        BufferedSinkJsonWriter(out).use { sink -> adapter.toJson(g_2(sink), e0_2.Empty, episode) }
        assertEquals(json, out.readUtf8())
    }

    @Test
    fun episodeWithoutItsTitleFailsNamingTheField() {
        val error = assertThrows(JsonDataException::class.java) {
            // Only id and the list fields are given; the assertion below only requires that the
            // message quotes 'title'.
            read("""{"id":"e-1","images":[],"brands":[],"genres":[],"licenseTypes":[]}""")
        }
        assertTrue(error.message, error.message!!.contains("'title'"))
    }
}
