/*
 * Turns the EPG live-streams response data into GetEpgLivestreamsQuery.Data and back, delegating
 * each list element to ChannelAdapter4.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.GetEpgLivestreamsQuery

/**
 * Data wraps an optional list of optional live streams.
 */
object LiveStreamsAdapter: Adapter<GetEpgLivestreamsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEpgLivestreamsQuery.Data {
        var liveStreams: List<GetEpgLivestreamsQuery.LiveStream?>? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The adapter has three layers, from the outside in. The list itself may be null,
                // each element may be null, and each non-null element is an object for
                // ChannelAdapter4. For example, [{...}, null] yields a two-element list whose
                // second entry is null.
                0 -> liveStreams = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ChannelAdapter4)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetEpgLivestreamsQuery.Data(
                liveStreams
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEpgLivestreamsQuery.Data) {
        writer.name("liveStreams")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ChannelAdapter4)))).toJson(writer,
                customScalarAdapters, value.liveStreams)
    }

    private val FIELD_NAMES = listOf("liveStreams")
}
