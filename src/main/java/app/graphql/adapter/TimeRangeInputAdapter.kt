/*
 * Serialises the variables of the primetime EPG events query into a JSON writer. The from and to
 * bounds are written as Long values through the adapter that customScalarAdapters holds for
 * TimestampType, followed by four Boolean include flags. Only names and values are written, so the
 * caller must have begun the enclosing JSON object and must close it afterwards.
 */
package app.graphql.adapter

import app.graphql.TimestampType
import app.graphql.query.GetPrimetimeEpgEventsQuery
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonWriter

object TimeRangeInputAdapter {
  fun writeInput(
    writer: JsonWriter,
    value: GetPrimetimeEpgEventsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("from")
    // The bounds go through the custom scalar registry rather than a built-in adapter, so their
    // JSON form depends on what is registered for TimestampType.type.
    customScalarAdapters.adapterFor<Long>(TimestampType.Companion.type).toJson(writer, customScalarAdapters, value.from)
    writer.name("to")
    customScalarAdapters.adapterFor<Long>(app.graphql.TimestampType.Companion.type).toJson(writer, customScalarAdapters, value.to)
    // The four flags are written with the non-nullable BooleanAdapter in a fixed order after the
    // two bounds.
    writer.name("includeWatchNext")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeWatchNext)
    writer.name("includeBookmark")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBookmark)
    writer.name("includeResumePosition")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)
    writer.name("includeLivestreamInEpgFragment")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeLivestreamInEpgFragment)
  }
}
