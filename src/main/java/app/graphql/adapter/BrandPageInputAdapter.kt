/*
 * Writes the variables of GetEpgEventsQuery as six named JSON fields in a fixed order: a page
 * size, a visibility filter and four include flags, each passed through its matching adapter.
 */
package app.graphql.adapter

import app.adapters.BrandVisibilityFilterAdapter
import app.graphql.query.GetEpgEventsQuery
import apollo.api.BooleanAdapter
import apollo.api.CustomScalarAdapters
import apollo.api.IntAdapter
import apollo.api.json.JsonWriter

object BrandPageInputAdapter {
  /**
   * Writes pairs into an object the caller has already begun; nothing here opens or closes it.
   */
  fun writeBrandPageInput(
    writer: JsonWriter,
    value: GetEpgEventsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, value.first)

    writer.name("brandVisibilityFilter")
    // The filter value is encoded by BrandVisibilityFilterAdapter from app.adapters, not by a
    // built-in scalar adapter.
    BrandVisibilityFilterAdapter.toJson(writer, customScalarAdapters, value.brandVisibilityFilter)

    writer.name("includeWatchNext")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeWatchNext)

    writer.name("includeBookmark")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBookmark)

    writer.name("includeResumePosition")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)

    writer.name("includeLivestreamInEpgFragment")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeLivestreamInEpgFragment)
  }
}
