package app.data.adapter

import app.graphql.response.ChannelFragmentAdapter
import app.lorberio.GetEpgEventsV2Query
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.missingField
import json.JsonReader
import json.JsonWriter2

/**
 * Reads the brand of an EPG event's livestream (GetEpgEventsV2Query): __typename plus the channel
 * fragment read from the same object.
 */
object CompilationQueryAdapter : Adapter<GetEpgEventsV2Query.Brand> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEpgEventsV2Query.Brand {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (__typename == null) missingField(reader, "__typename")
        reader.rewind()
        return GetEpgEventsV2Query.Brand(__typename, ChannelFragmentAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: GetEpgEventsV2Query.Brand) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ChannelFragmentAdapter.toJson(writer, customScalarAdapters, value.channelFragment)
    }
}
