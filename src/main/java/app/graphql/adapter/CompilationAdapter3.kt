/*
 * Reads and writes BrandFragment.Data, which holds a single optional compilation object parsed by
 * ContentAdapter.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.BrandFragment.Compilation
import app.graphql.query.BrandFragment.Data

object CompilationAdapter3: Adapter<Data> {
  private val RESPONSE_NAMES = listOf("compilation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var compilation: Compilation? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // No key is required: a null or absent compilation leaves the field null, so an object
        // with no known keys yields Data(null).
        0 -> compilation = Adapters.nullable(Adapters.obj(ContentAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      compilation
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("compilation")
    // The key is written even when compilation is null.
    Adapters.nullable(Adapters.obj(ContentAdapter)).toJson(writer, customScalarAdapters, value.compilation)
  }
}
