/*
 * Feeds single asset objects straight to ContentItemAdapter2. The checks are that __typename is
 * required and that a typename the adapter doesn't know leaves all six fragment fields null.
 */
package app.graphql.response

import apollo.api.e0_2
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import tb.f_2

class ContentItemAdapter2Test {
    private fun read(json: String): PlayableVodAssetFragment =
        f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))).let {
            // The object is opened here, and the adapter then reads its fields from inside it.
            it.beginObject()
            ContentItemAdapter2.fromJson(it, e0_2.Empty)
        }

    @Test
    fun anAssetWithoutTypenameIsRejected() {
        // There is no __typename key, so the read fails with IllegalStateException and this exact
        // message, even though the other fields are present.
        val error = assertThrows(IllegalStateException::class.java) { read("""{"id":"a-1","title":"Eins"}""") }
        assertEquals("__typename was not found", error.message)
    }

    @Test
    fun anUnknownTypenameFillsNoFragment() {
        // "Playlist" matches none of the fragment types, so only __typename is set.
        val asset = read("""{"__typename":"Playlist"}""")
        assertEquals("Playlist", asset.__typename)
        assertNull(asset._compilationItemFragment)
        assertNull(asset._sportsMatchFragment)
        assertNull(asset._movieFragment)
        assertNull(asset._extraFragment)
        assertNull(asset._episodeFragment)
        assertNull(asset._clipFragment)
    }
}
