package app.lorberio

import apollo.api.e0_2
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tb.f_2

/**
 * The channel list's response (GetChannelsQuery) read through the query's own adapter: each brand's
 * channel fragment is read from the same object as its __typename, and a null brand stays null.
 */
class GetChannelsQueryAdapterTest {
    private fun reader(json: String) = f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json)))

    @Test
    fun brandsArriveWithTheirChannelFragment() {
        val json = """{"brands":[{"__typename":"Brand","id":"b-1","brandCode":"K1","title":"Kanal Eins",""" +
            """"logo":{"__typename":"Image","url":"http://127.0.0.1/b-1.png","vibrantColor":"#112233","darkVibrantColor":"#001122"},""" +
            """"markings":null,"path":"/kanal-eins"},null]}"""

        val data = GetChannelsQuery().adapter().fromJson(reader(json), e0_2.Empty)

        val channel = data.brands!![0]!!.channelFragment
        assertEquals("b-1", channel.id)
        assertEquals("Kanal Eins", channel.title)
        assertEquals("/kanal-eins", channel.path)
        assertNull(data.brands!![1])
    }
}
