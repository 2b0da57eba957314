package app.playback3

import apollo.api.e0_2
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tb.f_2

/**
 * What plays next (OnDemandWatchNextQuery) read through the query's own adapter: the asset's
 * playback fragment is read from the same object as its __typename; a missing watch-next is null.
 */
class OnDemandWatchNextQueryAdapterTest {
    private fun read(json: String) =
        OnDemandWatchNextQuery("a-1").adapter().fromJson(f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))), e0_2.Empty)

    @Test
    fun nextAssetArrivesWithItsPositionAndPlaybackFragment() {
        val data = read("""{"watchNext":{"asset":{"__typename":"Brand"},"position":42}}""")

        assertEquals(42, data.watchNext!!.position)
        assertEquals("Brand", data.watchNext!!.asset!!.__typename)
        assertEquals("Brand", data.watchNext!!.asset!!.onDemandPlaybackContentFragment!!.__typename)
    }

    @Test
    fun noWatchNextGivesNull() {
        assertNull(read("""{"watchNext":null}""").watchNext)
    }
}
