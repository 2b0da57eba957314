/*
 * Maps the data root of GetNextCompilationQuery, whose only field, compilationItem, is parsed by
 * NextCompilationItemAdapter. fromJson reads from inside the object, and toJson writes the single
 * field without opening or closing an object.
 */
package app.graphql.adapter

import app.graphql.query.GetNextCompilationQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter2

object CompilationItemDataAdapter : Adapter<GetNextCompilationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextCompilationQuery.Data {
      var compilationItem: GetNextCompilationQuery.CompilationItem? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The field is nullable, so a JSON null or an absent key both leave compilationItem
          // null, and no missing-field check follows.
          0 -> compilationItem = Adapters.nullable(Adapters.obj(NextCompilationItemAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNextCompilationQuery.Data(
        compilationItem = compilationItem
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNextCompilationQuery.Data,
    ) {
      writer.name("compilationItem")
      Adapters.nullable(Adapters.obj(NextCompilationItemAdapter)).toJson(writer, customScalarAdapters, value.compilationItem)
    }

    private val RESPONSE_NAMES: List<String> = listOf("compilationItem")
  }
