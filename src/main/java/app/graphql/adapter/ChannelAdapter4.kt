/*
 * Converts one live stream entry of the EPG live streams query between JSON and LiveStream.
 * fromJson reads the eleven keys in any order into local variables, checks that id, title and logo
 * were present, then builds the object. toJson writes all eleven keys back in KEYS order. Nested
 * objects and enums go to other adapters. Two mappings are not one-to-one: the JSON key id becomes
 * the property streamId, and null entries in liveStreamGroups are dropped on read.
 */
package app.graphql.adapter

import app.graphql.BrandMarking as ChannelMarking
import app.graphql.LiveStreamGroup
import app.graphql.query.GetEpgLivestreamsQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter

object ChannelAdapter4 : Adapter<GetEpgLivestreamsQuery.LiveStream> {
    /**
     * The position of each key here is the index selectName returns, so the when branches below
     * must stay in step with this order whenever a key is added or moved.
     */
    private val KEYS = listOf("id","brand","markings","title","agofCode","quality","eventStream","gracenoteId","liveStreamGroups","logo","externalIds")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEpgLivestreamsQuery.LiveStream {
        var id: String? = null
        var brand: GetEpgLivestreamsQuery.Brand? = null
        var markings: List<ChannelMarking?>? = null
        var title: String? = null
        var agofCode: String? = null
        var quality: app.graphql.VideoQuality? = null
        var eventStream: Boolean? = null
        var gracenoteId: String? = null
        var liveStreamGroups: List<LiveStreamGroup?>? = null
        var logo: GetEpgLivestreamsQuery.Logo? = null
        var externalIds: GetEpgLivestreamsQuery.ExternalIds? = null
        // The loop runs until selectName gives a result that is not one of the listed indices, so
        // keys may arrive in any order.
        while (true) {
            when (reader.selectName(KEYS)) {
                // id and title go through StringAdapter rather than NullableStringAdapter,
                // matching the required checks after the loop.
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> brand = Adapters.Nullable(Adapters.Obj(PathAdapter)).fromJson(reader, customScalarAdapters)
                2 -> markings = Adapters.Nullable(Adapters.List(Adapters.Nullable(app.adapters.ChannelMarkingAdapter))).fromJson(reader, customScalarAdapters)
                3 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> agofCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> quality = Adapters.Nullable(app.adapters.VideoQualityAdapter).fromJson(reader, customScalarAdapters)
                6 -> eventStream = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> gracenoteId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> liveStreamGroups = Adapters.Nullable(Adapters.List(Adapters.Nullable(app.adapters.LiveStreamGroupAdapter))).fromJson(reader, customScalarAdapters)
                // logo is read with a bare Obj adapter, not wrapped in Nullable, matching its
                // required check after the loop.
                9 -> logo = Adapters.Obj(ColorUrlAdapter2).fromJson(reader, customScalarAdapters)
                10 -> externalIds = Adapters.Nullable(Adapters.Obj(ServiceIdAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, title and logo are the three required fields; each one that stays null after the
        // loop is passed to missingField before any LiveStream is built.
        if (id == null) {
            missingField(reader, "id")
        }
        if (title == null) {
            missingField(reader, "title")
        }
        if (logo == null) {
            missingField(reader, "logo")
        }
        
        return GetEpgLivestreamsQuery.LiveStream(
        streamId = id,
        brand = brand,
        markings = markings,
        title = title,
        agofCode = agofCode,
        quality = quality,
        eventStream = eventStream,
        gracenoteId = gracenoteId,
        liveStreamGroups = liveStreamGroups?.filterNotNull(),
        logo = logo,
        externalIds = externalIds
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEpgLivestreamsQuery.LiveStream) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.streamId)
        writer.name("brand")
        Adapters.Nullable(Adapters.Obj(PathAdapter)).toJson(writer, customScalarAdapters, value.brand)
        writer.name("markings")
        Adapters.Nullable(Adapters.List(Adapters.Nullable(app.adapters.ChannelMarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("agofCode")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
        writer.name("quality")
        Adapters.Nullable(app.adapters.VideoQualityAdapter).toJson(writer, customScalarAdapters, value.quality)
        writer.name("eventStream")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eventStream)
        writer.name("gracenoteId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gracenoteId)
        writer.name("liveStreamGroups")
        // The list written back is the filtered one, so a read followed by a write leaves out the
        // null groups the input had.
        Adapters.Nullable(Adapters.List(Adapters.Nullable(app.adapters.LiveStreamGroupAdapter))).toJson(writer, customScalarAdapters, value.liveStreamGroups)
        writer.name("logo")
        Adapters.Obj(ColorUrlAdapter2).toJson(writer, customScalarAdapters, value.logo)
        writer.name("externalIds")
        Adapters.Nullable(Adapters.Obj(ServiceIdAdapter)).toJson(writer, customScalarAdapters, value.externalIds)
    }
}
