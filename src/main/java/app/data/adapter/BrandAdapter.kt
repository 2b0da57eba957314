/*
 * Reads and writes the top-level data object of ChannelProgramsQuery, whose only field is the
 * optional brand. The brand object itself is handed to LivestreamAdapter in buffered mode.
 */
package app.data.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.lorberio.ChannelProgramsQuery
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object BrandAdapter: Adapter<ChannelProgramsQuery.Data> {

    private val FIELD_NAMES = listOf("brand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelProgramsQuery.Data {
        var brand: ChannelProgramsQuery.Brand? = null
        // The loop runs until selectName returns an index outside FIELD_NAMES. A response with no
        // brand key and one with brand set to null both leave brand null.
        while(true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> brand = Adapters.nullable(Adapters.obj(LivestreamAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ChannelProgramsQuery.Data(brand)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChannelProgramsQuery.Data
    ) {
        writer.name("brand")
        Adapters.nullable(Adapters.obj(LivestreamAdapter, true)).toJson(writer, customScalarAdapters, value.brand)
    }
}
