/*
 * Reads and writes the Data of the channels query, whose only field is a brands list with each
 * entry decoded by BrandNodeAdapter.
 */
package app.data.adapter

import app.lorberio.GetChannelsQuery.Brand as Brand2
import app.lorberio.GetChannelsQuery.Data
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.list
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object BrandsAdapter2 : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("brands")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var brands: List<Brand2?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer nullable lets the whole list be null, and the inner one lets single
                // entries be null, so [null, {...}] gives a two-item list whose first item is
                // null. The true flag buffers each brand so BrandNodeAdapter can rewind. An absent
                // brands key also leaves null, and a repeated key keeps its last value.
                0 -> brands = Adapters.nullable(Adapters.nullable(Adapters.obj(BrandNodeAdapter, true)).list()).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
                brands = brands)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("brands")
        Adapters.nullable(Adapters.nullable(Adapters.obj(BrandNodeAdapter, true)).list()).toJson(writer, customScalarAdapters, value.brands)
    }
}
