/*
 * Converts the live-stream object of the primetime EPG query between JSON and
 * GetPrimetimeEpgEventsQuery.LiveStream. fromJson reads keys in whatever order they arrive and
 * matches each against RESPONSE_NAMES. It hands each value to a scalar, enum, list or nested
 * object adapter, then checks the four required fields and builds the model. toJson writes the
 * same twelve keys back in RESPONSE_NAMES order using the same adapters. Nested objects go through
 * UrlAdapter15, ContentItemAdapter9, DateRangeAdapter2 and ServiceIdsAdapter2.
 */
package app.graphql.adapter

import app.adapters.SubscriptionTierAdapter as ChannelMarkingAdapter
import app.adapters.EnumValueEighteenAdapter
import app.adapters.EnumValueThirteenAdapter
import app.graphql.SubscriptionTier as ChannelMarking
import app.graphql.LiveStreamGroup
import app.graphql.query.GetPrimetimeEpgEventsQuery
import apollo.api.Adapter
import apollo.api.BooleanScalarAdapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.StringAdapter
import apollo.api.StringScalarAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.list
import apollo.api.nullable
import apollo.api.obj

object ChannelAdapter5 : Adapter<GetPrimetimeEpgEventsQuery.LiveStream> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPrimetimeEpgEventsQuery.LiveStream {
        // Every field starts as null and is set only when its key appears, so after the loop null
        // means the key was absent or held null; the checks below turn that into an error for the
        // required fields.
        var id: String? = null
        var title: String? = null
        var markings: List<ChannelMarking?>? = null
        var quality: app.graphql.VideoQuality? = null
        var agofCode: String? = null
        var eventStream: Boolean? = null
        var gracenoteId: String? = null
        var liveStreamGroups: List<LiveStreamGroup?>? = null
        var logo: GetPrimetimeEpgEventsQuery.Logo? = null
        var brand: GetPrimetimeEpgEventsQuery.Brand? = null
        var epgEvents: List<GetPrimetimeEpgEventsQuery.EpgEvent?>? =
            null
        var externalIds: GetPrimetimeEpgEventsQuery.ExternalIds? = null
        while (true) {
            // selectName returns the key's position in RESPONSE_NAMES, so the branch numbers must
            // match that list: a key "title" yields 1 and fills title. Any other result ends the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // markings keeps null entries in its list, while liveStreamGroups and epgEvents
                // have theirs removed when the model is built.
                2 -> markings =
                    nullable(list(nullable(ChannelMarkingAdapter)))
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )
                3 -> quality=nullable(EnumValueThirteenAdapter).fromJson(reader, customScalarAdapters)
                4 -> agofCode = StringScalarAdapter.fromJson(reader, customScalarAdapters)
                5 -> eventStream = BooleanScalarAdapter.fromJson(reader, customScalarAdapters)
                6 -> gracenoteId = StringScalarAdapter.fromJson(reader, customScalarAdapters)

                7 -> liveStreamGroups = nullable(list(nullable(EnumValueEighteenAdapter))).fromJson(reader, customScalarAdapters)
                // logo and epgEvents are read without an outer nullable, matching their required
                // checks below; brand and externalIds may be absent or null.
                8 ->
                    logo =
                        obj(UrlAdapter15).fromJson(reader, customScalarAdapters)
                9 ->
                    brand =
                        nullable(obj(ContentItemAdapter9)).fromJson(reader, customScalarAdapters)
                // Entries may be null here: for example [a, null, b] becomes [a, b] in the model,
                // so a later toJson writes two entries, not three.
                10 ->
                    epgEvents = list(
                        nullable(obj(DateRangeAdapter2))
                    ).fromJson(reader, customScalarAdapters)
                11 ->
                    externalIds = nullable(obj(ServiceIdsAdapter2)).fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // id, title, logo and epgEvents are required; if one is still null, parsing fails, either
        // in missingField or at the !! in the constructor call below.
        if ( id == null) {
            FieldErrors.missingField(reader, "id")
        }

        if ( title == null) {
            FieldErrors.missingField(reader, "title")
        }

        if ( logo == null) {
            FieldErrors.missingField(reader, "logo")
        }

        if ( epgEvents == null) {
            FieldErrors.missingField(reader, "epgEvents")
        }


        return app.graphql.query.GetPrimetimeEpgEventsQuery.LiveStream(
            id = id!!,
            title = title!!,
            markings = markings,
            quality=quality,
            agofCode = agofCode,
            eventStream = eventStream,
            gracenoteId = gracenoteId,
            liveStreamGroups = liveStreamGroups?.filterNotNull(),
            logo = logo!!,
            brand = brand,
            epgEvents = epgEvents!!.filterNotNull(),
            externalIds = externalIds,
        )
    }


        /**
         * Emits name/value pairs only, without beginObject or endObject, so the caller must
         * already have opened the enclosing object. Every key is written even when its model value
         * is null, since nullable fields go through nullable adapters.
         */
        override fun toJson(writer: JsonWriter,
                            customScalarAdapters: CustomScalarAdapters,
                            value: GetPrimetimeEpgEventsQuery.LiveStream
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("markings")
            nullable(list(nullable(ChannelMarkingAdapter)))
                .toJson(writer, customScalarAdapters, value.markings)

                writer.name("quality")
                nullable(EnumValueThirteenAdapter).toJson(
                    writer,
                    customScalarAdapters,
                    value.quality
                )

            writer.name("agofCode")
            StringScalarAdapter.toJson(writer, customScalarAdapters, value.agofCode)
            writer.name("eventStream")
            BooleanScalarAdapter.toJson(writer, customScalarAdapters, value.eventStream)
            writer.name("gracenoteId")
            StringScalarAdapter.toJson(writer, customScalarAdapters, value.gracenoteId)
            writer.name("liveStreamGroups")
                nullable(list(nullable(EnumValueEighteenAdapter))).toJson(writer, customScalarAdapters, value.liveStreamGroups)


            writer.name("logo")
            obj(UrlAdapter15).toJson(writer, customScalarAdapters, value.logo)
            writer.name("brand")
            nullable(obj(ContentItemAdapter9)).toJson(writer, customScalarAdapters, value.brand)
            writer.name("epgEvents")
            list(
                nullable(obj(DateRangeAdapter2))
            ).toJson(writer, customScalarAdapters,value.epgEvents
            )
            writer.name("externalIds")
            nullable(obj(ServiceIdsAdapter2)).toJson(writer,
                customScalarAdapters, value.externalIds)
        }

        /**
         * Positions in this list are the branch numbers in fromJson; inserting or reordering a
         * name means renumbering the when branches to match.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "title",
            "markings",
            "quality",
            "agofCode",
            "eventStream",
            "gracenoteId",
            "liveStreamGroups",
            "logo",
            "brand",
            "epgEvents",
            "externalIds"
        )
    }
