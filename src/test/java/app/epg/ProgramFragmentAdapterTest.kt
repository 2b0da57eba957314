/*
 * Feeds small JSON objects to ProgramFragmentAdapter.fromJson with the reader already inside the
 * object. A missing __typename must throw IllegalStateException, and a type name matching neither
 * fragment gives a ProgramFragment whose two fragments are both null.
 */
package app.epg

import apollo.api.e0_2
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import tb.f_2

class ProgramFragmentAdapterTest {

    private fun readerOf(json: String) =
        f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))).beginObject()

    @Test
    fun objectWithoutTypenameIsRejected() {
        assertThrows(IllegalStateException::class.java) {
            ProgramFragmentAdapter.fromJson(readerOf("""{"title":"x"}"""), e0_2.Empty)
        }
    }

    @Test
    fun typeOfNeitherFragmentLeavesBothFragmentsEmpty() {
        val fragment = ProgramFragmentAdapter.fromJson(readerOf("""{"__typename":"Unknown"}"""), e0_2.Empty)

        assertEquals(ProgramFragment("Unknown", epgEntryFragment = null, playableVodAssetFragment = null), fragment)
    }
}
