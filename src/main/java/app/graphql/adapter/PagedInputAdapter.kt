/*
 * Writes the variables of BookmarksQuery as four JSON fields, the paging pair first and offset
 * followed by the two include flags, through the library's integer and boolean adapters.
 */
package app.graphql.adapter

import app.graphql.query.BookmarksQuery
import apollo.api.BooleanAdapter
import apollo.api.CustomScalarAdapters
import apollo.api.IntAdapter
import apollo.api.json.JsonWriter

object PagedInputAdapter {
  /**
   * Emits name/value pairs only, so the enclosing object must already be open when this is called.
   */
  fun writePagedInput(
    writer: JsonWriter,
    value: BookmarksQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, value.first)

    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)

    writer.name("includeWatchNext")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeWatchNext)

    writer.name("includeBookmark")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBookmark)
  }
}
