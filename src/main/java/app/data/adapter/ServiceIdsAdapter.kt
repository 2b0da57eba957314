/*
 * Converts the ExternalIds of a livestream between JSON and its data class. All four string keys
 * are optional, so fromJson never rejects an object for missing keys: {} gives ExternalIds with
 * all four values null.
 */
package app.data.adapter

import app.lorberio.ChannelProgramGuideQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object ServiceIdsAdapter : Adapter<ChannelProgramGuideQuery.ExternalIds> {
    /**
     * The position of each name here drives the when branches below.
     */
    private val RESPONSE_NAMES = listOf("ait", "onId", "tsId", "svcId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelProgramGuideQuery.ExternalIds {
        var ait: String? = null
        var onId: String? = null
        var tsId: String? = null
        var svcId: String? = null
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // A JSON null and an absent key both leave the field null, and a repeated key
                // keeps its last value.
                0 -> ait = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> onId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tsId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> svcId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The arguments are positional, so they rely on ExternalIds declaring ait, onId, tsId and
        // svcId in this order; a reordered constructor would swap values silently.
        return ChannelProgramGuideQuery.ExternalIds(ait,
            onId,
            tsId,
            svcId)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ChannelProgramGuideQuery.ExternalIds) {
        // All four keys are always written, with null ones written as explicit nulls.
        writer.name("ait")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.ait)
        writer.name("onId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.onId)
        writer.name("tsId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.tsId)
        writer.name("svcId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.svcId)
    }
}
