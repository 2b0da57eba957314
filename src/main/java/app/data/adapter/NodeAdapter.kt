/*
 * Builds a ChannelProgramGuideQuery.BrandChannel from a JSON object that holds __typename plus the
 * fields of a channel fragment, and writes it back the same way. The loop reads only __typename.
 * Rewind then goes back to the start of the object so ChannelFragmentAdapter can read all of its
 * own fields, so the reader given here has to support rewinding.
 */
package app.data.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.lorberio.ChannelProgramGuideQuery
import app.graphql.response.ChannelFragmentAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object NodeAdapter : Adapter<ChannelProgramGuideQuery.BrandChannel> {

    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelProgramGuideQuery.BrandChannel {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.rewind()
        val channelFragment = ChannelFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename throws via missingField, but only after the fragment has been read.
        return ChannelProgramGuideQuery.BrandChannel(
            __typename = __typename ?: missingField(reader, "__typename"),
            channelFragment = channelFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChannelProgramGuideQuery.BrandChannel
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ChannelFragmentAdapter.toJson(writer, customScalarAdapters, value.channelFragment)
    }
}
