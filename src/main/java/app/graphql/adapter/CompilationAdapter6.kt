/*
 * Reads and writes the Data root of CompilationItemListQuery, whose one field, compilation, is
 * handed to CompilationAdapter5 and stays nullable on both the reading and the writing path.
 */
package app.graphql.adapter

import app.graphql.query.CompilationItemListQuery.Compilation
import app.graphql.query.CompilationItemListQuery.Data
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object CompilationAdapter6 : Adapter<Data> {
  private val RESPONSE_NAMES = listOf("compilation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var compilation: Compilation? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null gives a null compilation, and an absent key leaves the variable null too, so
        // Data is built in either case; a repeated key overwrites the earlier value.
        0 -> compilation = Adapters.nullable(Adapters.obj(CompilationAdapter5))
          .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      compilation = compilation
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("compilation")
    Adapters.nullable(Adapters.obj(CompilationAdapter5))
      .toJson(writer, customScalarAdapters, value.compilation)
  }
}
