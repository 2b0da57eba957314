/*
 * Reads and writes the top-level data of the watch-next query, whose only field is a brand object
 * delegated to ChannelInfoAdapter.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.graphql.query.WatchNextQuery
import json.JsonReader
import json.JsonWriter

object BrandAdapter : Adapter<WatchNextQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchNextQuery.Data { var _brand: WatchNextQuery.Brand? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Adapters.obj wraps ChannelInfoAdapter for the nested object, and the nullable
                // wrapper turns a JSON null into a null brand. A response without "brand" also
                // leaves _brand null.
                0 -> _brand = Adapters.nullable(Adapters.obj(ChannelInfoAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return WatchNextQuery.Data(_brand)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WatchNextQuery.Data) {
        writer.name("brand")
        Adapters.nullable(Adapters.obj(ChannelInfoAdapter)).toJson(writer, customScalarAdapters, value.brand)
    }
    private val RESPONSE_NAMES = listOf<String>(
                "brand",
            )
}
