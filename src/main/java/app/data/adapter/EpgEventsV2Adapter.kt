/*
 * Reads and writes the Data of the EPG events V2 query, whose one field, epgEventsV2, is a nested
 * object handed to ItemsAdapter.
 */
package app.data.adapter

import app.lorberio.GetEpgEventsV2Query.Data
import app.lorberio.GetEpgEventsV2Query.EpgEventsV2
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object EpgEventsV2Adapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("epgEventsV2")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var epgEventsV2: EpgEventsV2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer nullable accepts epgEventsV2: null, and an absent key also leaves
                // null. The object is not buffered, since ItemsAdapter reads its single items key
                // in one pass.
                0 -> epgEventsV2 = Adapters.nullable(Adapters.obj(ItemsAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
                epgEventsV2 = epgEventsV2)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: Data) {
        // The key is always written, as null when epgEventsV2 is null.
        writer.name("epgEventsV2")
        Adapters.nullable(Adapters.obj(ItemsAdapter)).toJson(writer, customScalarAdapters, value.epgEventsV2)
    }
}
