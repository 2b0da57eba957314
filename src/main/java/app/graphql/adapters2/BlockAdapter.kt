/*
 * Converts the response data of the radio channel block query to and from JSON. The data holds one
 * optional "block" member, and its content is handed to HeadlineAssetsAdapter3 through a nullable
 * object wrapper.
 */
package app.graphql.adapters2


import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.blocks.RadioChannelBlockQuery.Block as RadioBlockContent
import app.blocks.RadioChannelBlockQuery.Data as RadioChannelBlockData

object BlockAdapter : Adapter<RadioChannelBlockData> {
    private val FIELD_NAMES = listOf("block")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RadioChannelBlockData {

        var block: RadioBlockContent? = null

        // The loop ends at the first selectName result outside FIELD_NAMES. A response with no
        // "block" member leaves block null and still yields data instead of failing.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> block = Adapters.nullable(Adapters.obj(HeadlineAssetsAdapter3)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return RadioChannelBlockData(block = block)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RadioChannelBlockData,
    ) {
        writer.apply {
            name("block")
            // The nullable wrapper writes a JSON null when value.block is null, so the "block"
            // name is written in every case.
            Adapters.nullable(Adapters.obj(HeadlineAssetsAdapter3)).toJson(writer, customScalarAdapters, value.block)
        }
    }
}
