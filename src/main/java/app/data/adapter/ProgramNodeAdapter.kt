/*
 * Converts a brand of the EPG events V2 query between JSON and its Brand2 type, using the same
 * two-pass scheme as the channels query. The adapter reads __typename, rewinds the reader, and
 * then ChannelFragmentAdapter reads the whole object again.
 */
package app.data.adapter

import app.lorberio.GetEpgEventsV2Query.Brand as Brand2
import app.graphql.response.ChannelFragmentAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object ProgramNodeAdapter : Adapter<Brand2> {
    private val RESPONSE_NAMES = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Brand2 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, the fragment adapter would start at the end of the object.
        // Rewinding requires that the caller supplied the object buffered.
        reader.rewind()
        val channelFragment = ChannelFragmentAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename is reported only after the fragment pass has finished.
        require(__typename != null) { reader.missingField("__typename") }
        return Brand2(
                __typename = __typename, channelFragment = channelFragment)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: Brand2) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same object after __typename.
        ChannelFragmentAdapter.toJson(writer, customScalarAdapters, value.channelFragment)
    }
}
