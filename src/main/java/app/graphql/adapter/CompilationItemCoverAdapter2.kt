/*
 * Reads and writes CompilationItemListQuery.OnCompilationItem, which pairs the __typename string
 * with a cover fragment parsed from the same JSON object. fromJson scans for __typename, rewinds
 * the reader and hands the whole object to the fragment's response adapter. toJson writes
 * __typename and then lets the fragment adapter write its fields.
 */
package app.graphql.adapter

import app.graphql.query.CompilationItemListQuery
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragmentImpl_ResponseAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter

object CompilationItemCoverAdapter2 : Adapter<CompilationItemListQuery.OnCompilationItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompilationItemListQuery.OnCompilationItem {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again for the fragment's fields
    reader.rewind()
    val compilationItemCoverFragment = CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.fromJson(reader, customScalarAdapters)

    // The check runs after the fragment has been parsed, so an error raised while reading the
    // fragment comes before a missing __typename is reported.
    if (__typename == null) {
      FieldErrors.missingField(reader, "__typename")
    }

    return CompilationItemListQuery.OnCompilationItem(__typename, compilationItemCoverFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CompilationItemListQuery.OnCompilationItem) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.toJson(writer, customScalarAdapters, value.compilationItemCoverFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
