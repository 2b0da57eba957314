/*
 * Reads and writes one livestream of ChannelProgramsQuery, with an id, type, logo, markings and a
 * list of EPG events. The required fields id, logo and epgEvents are checked only after the whole
 * object has been read, so their order in the response does not matter. The logo goes through
 * LinkAdapter and each event through TypenameOnlyAdapter. Both are buffered, which their rewind
 * calls rely on.
 */
package app.data.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.adapters.ChannelMarkingAdapter
import app.adapters.LivestreamTypeAdapter
import app.lorberio.ChannelMarking
import app.lorberio.ChannelProgramsQuery
import app.graphql.LivestreamType
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object ChannelAdapter: Adapter<ChannelProgramsQuery.Livestream> {

    private val FIELD_NAMES = listOf("id", "type", "logo", "markings", "epgEvents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelProgramsQuery.Livestream {
        var id: String? = null
        var type: LivestreamType? = null
        var logo: ChannelProgramsQuery.Logo? = null
        var markings: List<ChannelMarking?>? = null
        var epgEvents: List<ChannelProgramsQuery.EpgEvent?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = Adapters.nullable(LivestreamTypeAdapter).fromJson(reader, customScalarAdapters)
                2 -> logo = Adapters.obj(LinkAdapter, true).fromJson(reader, customScalarAdapters)
                3 -> markings = Adapters.nullable(Adapters.list(Adapters.nullable(ChannelMarkingAdapter))).fromJson(reader, customScalarAdapters)
                // epgEvents is a non-null list with nullable items. A null event entry is kept,
                // but a missing list makes the check below throw.
                4 -> epgEvents = Adapters.list(Adapters.nullable(Adapters.obj(TypenameOnlyAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // type and markings stay null when absent. missingField throws for a missing id, logo or
        // epgEvents and names that field.
        return ChannelProgramsQuery.Livestream(
            id = id ?: missingField(reader, "id"),
            type = type,
            logo = logo ?: missingField(reader, "logo"),
            markings = markings,
            epgEvents = epgEvents ?: missingField(reader, "epgEvents")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChannelProgramsQuery.Livestream
    ) {
        // Fields are written in FIELD_NAMES order. A null type or markings is written as JSON null
        // rather than skipped.
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        Adapters.nullable(LivestreamTypeAdapter).toJson(writer, customScalarAdapters, value.type)
        writer.name("logo")
        Adapters.obj(LinkAdapter, true).toJson(writer, customScalarAdapters, value.logo)
        writer.name("markings")
        Adapters.nullable(Adapters.list(Adapters.nullable(ChannelMarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
        writer.name("epgEvents")
        Adapters.list(Adapters.nullable(Adapters.obj(TypenameOnlyAdapter, true))).toJson(writer, customScalarAdapters, value.epgEvents)
    }
}
