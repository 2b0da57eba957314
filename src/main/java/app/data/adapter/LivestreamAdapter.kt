/*
 * Reads and writes the brand object of ChannelProgramsQuery: its __typename, an optional
 * livestream parsed by ChannelAdapter, and a channel fragment drawn from the same object. The
 * selectName loop reads the two listed fields. Then rewind lets ChannelFragmentAdapter read the
 * object again from its start, which depends on BrandAdapter passing this adapter in buffered
 * mode.
 */
package app.data.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.lorberio.ChannelProgramsQuery
import app.graphql.response.ChannelFragmentAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object LivestreamAdapter : Adapter<ChannelProgramsQuery.Brand> {
    private val FIELD_NAMES = listOf("__typename", "livestream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelProgramsQuery.Brand {
        var __typename: String? = null
        var livestream: ChannelProgramsQuery.Livestream? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // A null or absent livestream stays null. Only __typename is required, and
                // missingField checks it after both passes.
                1 -> livestream = Adapters.nullable(Adapters.obj(ChannelAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val channelFragment = ChannelFragmentAdapter.fromJson(reader, customScalarAdapters)

        return ChannelProgramsQuery.Brand(
          __typename = __typename ?: missingField(reader, "__typename"),
          livestream = livestream,
          channelFragment = channelFragment
       )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelProgramsQuery.Brand) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("livestream")
        Adapters.nullable(Adapters.obj(ChannelAdapter, false)).toJson(writer, customScalarAdapters, value.livestream)
        // The fragment's fields are written flat into the current object, after livestream.
        ChannelFragmentAdapter.toJson(writer, customScalarAdapters, value.channelFragment)
    }
}
