/*
 * Converts a Livestream from the WatchNextQuery result to and from JSON. fromJson pulls fields one
 * at a time through reader.selectName against RESPONSE_NAMES and keeps each in a local. It then
 * checks the two required fields before building the Livestream. toJson writes the same eight
 * fields back in the same order. Nested values are delegated: the enum and marking lists go to the
 * app.adapters adapters, program windows to ProgramWindowAdapter and external ids to
 * ServiceIdentifierAdapter.
 */
package app.graphql.adapter

import app.adapters.ChannelMarkingAdapter
import app.adapters.EnumValueEighteenAdapter
import app.adapters.EnumValueThirteenAdapter
import app.graphql.VideoQuality
import app.graphql.query.WatchNextQuery.ExternalIds
import app.graphql.query.WatchNextQuery.Livestream
import app.graphql.query.WatchNextQuery.EpgEvent as ProgramWindow
import app.graphql.BrandMarking as ChannelMarking
import app.graphql.LiveStreamGroup as EnumValueEighteen
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

internal object ChannelAdapter : Adapter<Livestream> {
    /**
     * Reads the fields of one object whose opening brace the caller has already consumed, since no
     * beginObject or endObject is called here. Fields may arrive in any order, and a field that
     * appears twice leaves the later value in its local.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Livestream {
        // Every local starts as null, so the checks after the loop can tell which fields never
        // arrived.
        var id: String? = null
        var agofCode: String? = null
        var quality: VideoQuality? = null
        var markings: List<ChannelMarking?>? = null
        var eventStream: Boolean? = null
        var liveStreamGroups: List<EnumValueEighteen?>? = null
        var epgEvents: List<ProgramWindow?>? = null
        var externalIds: ExternalIds? = null

        // Each selectName result is a position in RESPONSE_NAMES, so branch n must read the field
        // at position n of that list; any other result ends the loop. Example: for
        // {"id":"x","epgEvents":[]} only branches 0 and 6 run, the loop then stops, and the other
        // six fields stay null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id is required: it is read with the non-null StringAdapter, while agofCode on
                // the next branch uses the nullable variant, and it is checked again after the
                // loop.
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> agofCode =
                    Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

                2 -> quality =
                    Adapters.nullable(EnumValueThirteenAdapter)
                        .fromJson(reader, customScalarAdapters)

                // Both the list and each element are wrapped in nullable, so a JSON null list and
                // a list holding nulls both parse.
                3 -> markings = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            ChannelMarkingAdapter
                        )
                    )
                )
                    .fromJson(reader, customScalarAdapters)

                4 -> eventStream =
                    Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                5 -> liveStreamGroups = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            EnumValueEighteenAdapter
                        )
                    )
                )
                    .fromJson(reader, customScalarAdapters)

                // Unlike markings, this list has no outer nullable: the array itself is expected
                // and only its entries may be null. Each entry is parsed as a whole object by
                // ProgramWindowAdapter.
                6 -> epgEvents = Adapters.list(
                    Adapters.nullable(
                        Adapters.obj(
                            ProgramWindowAdapter
                        )
                    )
                )
                    .fromJson(reader, customScalarAdapters)

                7 -> externalIds =
                    Adapters.nullable(Adapters.obj(ServiceIdentifierAdapter))
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )

                else -> break
            }
        }

        // Only id and epgEvents are required; the other six fields may be absent and reach the
        // Livestream as null.
        if (id == null) {
            Assertions.missingField(reader, "id")
        }

        if (epgEvents == null) {
            Assertions.missingField(reader, "epgEvents")
        }

        // The constructor is reached only after both required-field checks have run.
        return Livestream(
            id = id,
            agofCode = agofCode,
            quality = quality,
            markings = markings,
            eventStream = eventStream,
            liveStreamGroups = liveStreamGroups,
            epgEvents = epgEvents,
            externalIds = externalIds
        )
    }

    /**
     * Writes only the name/value pairs, so the caller opens and closes the surrounding object.
     * Every field is written even when null, and each one uses the same adapter nesting as its
     * fromJson branch, so nullability of lists and entries matches in both directions.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Livestream
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("agofCode")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
        writer.name("quality")
        Adapters.nullable(EnumValueThirteenAdapter)
            .toJson(writer, customScalarAdapters, value.quality)
        writer.name("markings")
        Adapters.nullable(
            Adapters.list(Adapters.nullable(ChannelMarkingAdapter))
        ).toJson(writer, customScalarAdapters, value.markings)
        writer.name("eventStream")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eventStream)
        writer.name("liveStreamGroups")
        Adapters.nullable(
            Adapters.list(Adapters.nullable(EnumValueEighteenAdapter))
        )
            .toJson(writer, customScalarAdapters, value.liveStreamGroups)
        writer.name("epgEvents")
        Adapters.list(Adapters.nullable(Adapters.obj(ProgramWindowAdapter))).toJson(
            writer,
            customScalarAdapters,
            value.epgEvents
        )
        writer.name("externalIds")
        Adapters.nullable(Adapters.obj(ServiceIdentifierAdapter))
            .toJson(writer, customScalarAdapters, value.externalIds)
    }

    /**
     * Order matters: selectName returns positions in this list, and fromJson's when branches are
     * numbered by them. Adding or reordering a name means renumbering those branches.
     */
    private val RESPONSE_NAMES =
        listOf(
            "id",
            "agofCode",
            "quality",
            "markings",
            "eventStream",
            "liveStreamGroups",
            "epgEvents",
            "externalIds"
        )
}
