/*
 * Converts the top-level Data of the channel collection response to and from JSON, delegating its
 * single "page" field to LandingPageAdapter inside b_2 wrappers.
 */
package landenex

import app.channel.ChannelCollectionQuery.Data
import app.channel.ChannelCollectionQuery.Page
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

public object PageAdapter : a_2<Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "page",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): Data {
        var page: Page? = null
        while(true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> page = b_2.b(b_2.c(LandingPageAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No check follows the loop, so a response without "page" yields Data with page null.
        return Data(
            page = page
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Data) {
        writer.G("page")
        b_2.b(b_2.c(LandingPageAdapter, true)).toJson(writer, customScalarAdapters, value.page)
    }
}
