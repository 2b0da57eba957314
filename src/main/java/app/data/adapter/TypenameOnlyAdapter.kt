/*
 * Reads and writes one EPG event of ChannelProgramsQuery as its __typename plus an event fragment
 * taken from the same JSON object. After the loop reads __typename, rewind returns to the start of
 * the object and EpgEventAdapter parses the fragment from there. ChannelAdapter wraps this adapter
 * in buffered mode for that rewind.
 */
package app.data.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.lorberio.ChannelProgramsQuery
import app.epg.EpgEventAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object TypenameOnlyAdapter: Adapter<ChannelProgramsQuery.EpgEvent> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelProgramsQuery.EpgEvent {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.rewind()
        val epgEventFragment = EpgEventAdapter.fromJson(reader, customScalarAdapters)


        return ChannelProgramsQuery.EpgEvent(
            __typename = __typename ?: missingField(reader, "__typename"),
            epgEventFragment = epgEventFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChannelProgramsQuery.EpgEvent
    ) {
        // Writes __typename and then the fragment's fields flat into the same object, mirroring
        // the two-pass read.
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        EpgEventAdapter.toJson(writer, customScalarAdapters, value.epgEventFragment)
    }

}
