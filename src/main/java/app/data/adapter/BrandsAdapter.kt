/*
 * Maps the ChannelProgramGuideQuery data object, which holds one nullable list of brands, to and
 * from JSON. Each list entry is read or written by ChannelDetailsAdapter.
 */
package app.data.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.lorberio.ChannelProgramGuideQuery
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object BrandsAdapter : Adapter<ChannelProgramGuideQuery.Data> {
  private val FIELD_NAMES = listOf("brands")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelProgramGuideQuery.Data {
    var brands: List<ChannelProgramGuideQuery.Brand2?>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Entries are nullable, so a list like [null, {...}] keeps its null slot. An absent brands
        // key yields a null list rather than an empty one.
        0 -> brands =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ChannelDetailsAdapter)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChannelProgramGuideQuery.Data(
      brands = brands
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChannelProgramGuideQuery.Data,
  ) {
    writer.name("brands")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ChannelDetailsAdapter)))).toJson(writer, customScalarAdapters, value.brands)
  }
}
