/*
 * Converts RadioChannelBlockQuery.AudioStream to and from JSON through its single url field, using
 * b_2.i for reading and for writing.
 */
package app.graphql.adapters2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import app.blocks.RadioChannelBlockQuery
import tb.f_2
import tb.g_2

object LinkAdapter : a_2<RadioChannelBlockQuery.AudioStream> {

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): RadioChannelBlockQuery.AudioStream {
        var url: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No check follows the loop, so an AudioStream is built with url still null when that
        // field never appears.
        return RadioChannelBlockQuery.AudioStream(
            url,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: RadioChannelBlockQuery.AudioStream) {
        writer.G("url")
        b_2.i.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf("url")
}
