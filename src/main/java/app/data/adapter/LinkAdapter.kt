/*
 * Reads and writes the logo object of ChannelProgramsQuery, combining its own __typename and url
 * with an accent color fragment read from the same JSON object. Parsing takes two passes: the
 * selectName loop picks up the two listed fields, then rewind returns to the start of the object
 * so AccentColorFragmentAdapter can read the fields it needs.
 */
package app.data.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.lorberio.ChannelProgramsQuery
import app.graphql.response.AccentColorFragmentAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object LinkAdapter: Adapter<ChannelProgramsQuery.Logo> {
    private val FIELD_NAMES = listOf("__typename", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelProgramsQuery.Logo {
        var __typename: String? = null
        var url: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without the rewind, the fragment adapter would start at the end of the object.
        // ChannelAdapter wraps this adapter with Adapters.obj(LinkAdapter, true) for this reason.
        reader.rewind()
        val accentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)

        return ChannelProgramsQuery.Logo(
            __typename = __typename ?: missingField(reader, "__typename"),
            url = url ?: missingField(reader, "url"),
            _accentColorFragment = accentColorFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelProgramsQuery.Logo) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
        // The fragment's fields go into the same JSON object right after url, with no nested key.
        AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
    }

}
