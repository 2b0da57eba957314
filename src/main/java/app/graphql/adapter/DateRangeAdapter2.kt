/*
 * Converts an EPG event of GetPrimetimeEpgEventsQuery between JSON and EpgEvent: two timestamps go
 * through the custom scalar adapter registered for TimestampType, and an optional program goes to
 * SearchItemAdapter. fromJson collects the fields in whatever order they arrive and checks the
 * required ones afterwards, while toJson writes them in the fixed order startDate, endDate,
 * program.
 */
package app.graphql.adapter

import app.graphql.TimestampType
import app.graphql.query.GetPrimetimeEpgEventsQuery.EpgEvent
import app.graphql.query.GetPrimetimeEpgEventsQuery.Program
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField

object DateRangeAdapter2 : Adapter<EpgEvent> {
  private val RESPONSE_NAMES = listOf("startDate", "endDate", "program")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgEvent {
    var startDate: Long? = null
    var endDate: Long? = null
    var program: Program? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The timestamp adapter is looked up from customScalarAdapters on every call, so how a
        // timestamp becomes a Long depends on what is registered there for TimestampType.
        0 -> startDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
        1 -> endDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
        2 -> program =
          Adapters.nullable(Adapters.obj(SearchItemAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both dates are required, so a response lacking either one reaches missingField, while a
    // missing or null program just stays null.
    return EpgEvent(
      startDate = startDate ?: missingField(reader, "startDate"),
      endDate = endDate ?: missingField(reader, "endDate"),
      program = program,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpgEvent) {
    writer.name("startDate")
    customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.startDate)
    writer.name("endDate")
    customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.endDate)
    writer.name("program")
    Adapters.nullable(Adapters.obj(SearchItemAdapter, true)).toJson(writer, customScalarAdapters, value.program)
  }
}
