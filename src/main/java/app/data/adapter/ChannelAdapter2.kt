/*
 * Maps a livestream object of the program guide query to and from JSON, field by field. fromJson
 * collects each known key into a local variable in whatever order the keys arrive. It then checks
 * that id, logo, epgEvents and title were found before building the Livestream. Nested objects go
 * to LogoAdapter, EventAdapter, ServiceIdsAdapter and NodeAdapter, and enum values go to the
 * imported enum adapters. toJson writes all thirteen keys in a fixed order.
 */
package app.data.adapter

import app.adapters.SubscriptionTierAdapter
import app.adapters.EnumValueEighteenAdapter
import app.adapters.EnumValueThirteenAdapter
import app.adapters.LivestreamTypeAdapter
import app.lorberio.ChannelProgramGuideQuery
import app.lorberio.ChannelProgramGuideQuery.BrandChannel
import app.lorberio.ChannelProgramGuideQuery.EpgEvent
import app.lorberio.ChannelProgramGuideQuery.ExternalIds
import app.lorberio.ChannelProgramGuideQuery.Livestream
import app.lorberio.ChannelProgramGuideQuery.LogoImage
import app.graphql.SubscriptionTier
import app.graphql.LiveStreamGroup
import app.graphql.LivestreamType
import app.graphql.VideoQuality
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import apollo.api.list
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object ChannelAdapter2 : Adapter<ChannelProgramGuideQuery.Livestream> {
    /**
     * Order matters here: selectName returns a key's position in this list, and the when branches
     * below use those positions, so inserting a name shifts every later branch.
     */
    private val RESPONSE_NAMES = listOf("id",
        "type",
        "agofCode",
        "brand",
        "gracenoteId",
        "logo",
        "epgEvents",
        "quality",
        "markings",
        "title",
        "eventStream",
        "liveStreamGroups",
        "externalIds")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Livestream {
        // Every field starts null. A field whose key never appears stays null, which the nullable
        // fields accept and the four checked below reject.
        var id: String? = null
        var type: LivestreamType? = null
        var agofCode: String? = null
        var brand: BrandChannel? = null
        var gracenoteId: String? = null
        var logo: LogoImage? = null
        var epgEvents: List<EpgEvent?>? = null
        var quality: VideoQuality? = null
        var markings: List<SubscriptionTier?>? = null
        var title: String? = null
        var eventStream: Boolean? = null
        var liveStreamGroups: List<LiveStreamGroup?>? = null
        var externalIds: ExternalIds? = null

        while (true) {
            // A repeated key overwrites the earlier value, and any result outside 0..12 ends the
            // loop.
            when(reader.selectName(RESPONSE_NAMES)) {
                // id and title use the non-null string adapter, so a JSON null for them fails here
                // at once rather than at the checks below.
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = Adapters.nullable(LivestreamTypeAdapter).fromJson(reader, customScalarAdapters)
                2 -> agofCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The true flag buffers the brand object before NodeAdapter reads it, and the
                // outer nullable accepts brand: null.
                3 -> brand = Adapters.nullable(Adapters.obj(NodeAdapter, true)).fromJson(reader, customScalarAdapters)
                4 -> gracenoteId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // logo has no nullable wrapper, so a JSON null is rejected here, while an absent
                // key is caught by the check below.
                5 -> logo = Adapters.obj(LogoAdapter).fromJson(reader, customScalarAdapters)
                // There is no outer nullable, so the list itself must not be null, but each event
                // may be. Each event is buffered so EventAdapter can rewind it to read the
                // fragment.
                6 -> epgEvents = Adapters.nullable(Adapters.obj(EventAdapter, true)).list().fromJson(reader, customScalarAdapters)
                7 -> quality = Adapters.nullable(EnumValueThirteenAdapter).fromJson(reader, customScalarAdapters)
                // There are two nullable layers: markings may be null, and so may each entry, so
                // [null] yields a one-entry list holding null.
                8 -> markings = Adapters.nullable(Adapters.nullable(SubscriptionTierAdapter).list()).fromJson(reader, customScalarAdapters)
                9 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                10 -> eventStream = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                11 -> liveStreamGroups = Adapters.nullable(Adapters.nullable(EnumValueEighteenAdapter).list()).fromJson(reader, customScalarAdapters)
                // externalIds is not buffered, since ServiceIdsAdapter reads its keys in a single
                // pass.
                12 -> externalIds = Adapters.nullable(Adapters.obj(ServiceIdsAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only these four fields are required. A missing one makes require fail with the message
        // from missingField, before any Livestream is built.
        require(id != null) { reader.missingField("id") }
        require(logo != null) { reader.missingField("logo") }
        require(epgEvents != null) { reader.missingField("epgEvents") }
        require(title != null) { reader.missingField("title") }
        // Named arguments keep each value on its field even though the argument order differs from
        // the read order.
        return Livestream(
                id = id,
                title = title,
                type = type,
                agofCode = agofCode,
                brand = brand,
                gracenoteId = gracenoteId,
                logo = logo,
                epgEvents = epgEvents,
                quality = quality,
                markings = markings,
                eventStream = eventStream,
                liveStreamGroups = liveStreamGroups,
                externalIds = externalIds)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: Livestream) {
        // Writes only name/value pairs; the enclosing object comes from whatever adapter wraps
        // this one, such as Adapters.obj. Each key uses the same adapter chain fromJson uses for
        // it.
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Every key is written unconditionally, so a null field appears as an explicit null rather
        // than being left out.
        writer.name("type")
        Adapters.nullable(LivestreamTypeAdapter).toJson(writer, customScalarAdapters, value.type)
        writer.name("agofCode")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
        writer.name("brand")
        Adapters.nullable(Adapters.obj(NodeAdapter, true)).toJson(writer, customScalarAdapters, value.brand)
        writer.name("gracenoteId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gracenoteId)
        writer.name("logo")
        Adapters.obj(LogoAdapter).toJson(writer, customScalarAdapters, value.logo)
        writer.name("epgEvents")
        Adapters.nullable(Adapters.obj(EventAdapter, true)).list().toJson(writer, customScalarAdapters, value.epgEvents)
        writer.name("quality")
        Adapters.nullable(EnumValueThirteenAdapter).toJson(writer, customScalarAdapters, value.quality)
        writer.name("markings")
        Adapters.nullable(Adapters.nullable(SubscriptionTierAdapter).list()).toJson(writer, customScalarAdapters, value.markings)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("eventStream")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eventStream)
        writer.name("liveStreamGroups")
        Adapters.nullable(Adapters.nullable(EnumValueEighteenAdapter).list()).toJson(writer, customScalarAdapters, value.liveStreamGroups)
        writer.name("externalIds")
        Adapters.nullable(Adapters.obj(ServiceIdsAdapter)).toJson(writer, customScalarAdapters, value.externalIds)
    }
}
