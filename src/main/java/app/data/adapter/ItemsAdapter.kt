package app.data.adapter

import app.lorberio.GetEpgEventsV2Query.EpgEventsV2
import app.lorberio.GetEpgEventsV2Query.Item as EpgEventsV2Items
import apollo.list
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

/**
 * Wraps the items list. If the key is absent, items stays null without an error.
 */
object ItemsAdapter : Adapter<EpgEventsV2> {
    private val RESPONSE_NAMES = listOf("items")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgEventsV2 {
        var items: List<EpgEventsV2Items?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both the list and each entry may be null. Non-null entries are read by
                // LivestreamAdapter2.
                0 -> items = Adapters.nullable(Adapters.nullable(Adapters.obj(LivestreamAdapter2, true)).list()).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return EpgEventsV2(
                items = items)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: EpgEventsV2) {
        writer.name("items")
        Adapters.nullable(Adapters.nullable(Adapters.obj(LivestreamAdapter2, true)).list()).toJson(writer, customScalarAdapters, value.items)
    }
}
