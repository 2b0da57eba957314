/*
 * Converts a CompilationItem between JSON and its Kotlin form. fromJson collects id and
 * compilation in any order and then requires id. toJson writes both names back in a fixed order.
 */
package app.graphql.adapter

import app.graphql.query.PageQuery.Compilation1
import app.graphql.query.PageQuery.CompilationItem
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj
import tb.JsonReader
import tb.JsonWriter

/**
 * Reads the PageQuery CompilationItem object. id is required, and compilation may be null or absent.
 */
object CompilationAdapter2 : Adapter<CompilationItem> {
  private val RESPONSE_NAMES = listOf("id", "compilation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompilationItem {
    var id: String? = null
    var compilation: Compilation1? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // compilation is read by IdOnlyAdapter, wrapped first as a JSON object and then as a value
        // that may be JSON null.
        1 -> compilation = IdOnlyAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      // missingField cannot return, since id is passed on below as non-null.
      missingField(reader, "id")
    }
    return CompilationItem(id = id, compilation = compilation)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CompilationItem,
  ) {
    // Names are written straight into an object that the caller has already opened.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("compilation")
    IdOnlyAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.compilation)
  }
}
