/*
 * Converts a WatchNextQuery EpgEvent with a start date, an end date and a program. Both dates are
 * Long values handled by the adapter that customScalarAdapters.h returns for TimestampType.type.
 * The program goes through ContentUnionAdapter, wrapped in b_2.c with true and then in b_2.b.
 * toJson writes the three names with the same adapters.
 */
package app.graphql.adapter

import app.graphql.TimestampType
import app.graphql.query.WatchNextQuery.EpgEvent
import app.graphql.query.WatchNextQuery.Program
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ProgramWindowAdapter : a_2<EpgEvent> {
  private val RESPONSE_NAMES = listOf("startDate", "endDate", "program")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): EpgEvent {
    var startDate: Long? = null
    var endDate: Long? = null
    var program: Program? = null

    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // The date adapter is looked up again for each field on every call; it is not kept in a
        // field.
        0 -> startDate = customScalarAdapters.h<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
        1 -> endDate = customScalarAdapters.h<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
        2 -> program = b_2.b(b_2.c(ContentUnionAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Missing dates go to pb.f_2.a; a missing program stays null.
    return EpgEvent(
      startDate = startDate ?: pb.f_2.a(reader, "startDate"),
      endDate = endDate ?: pb.f_2.a(reader, "endDate"),
      program = program
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: EpgEvent,
  ) {
    writer.G("startDate")
    customScalarAdapters.h<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.startDate)
    writer.G("endDate")
    customScalarAdapters.h<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.endDate)
    writer.G("program")
    b_2.b(b_2.c(ContentUnionAdapter, true)).toJson(writer, customScalarAdapters, value.program)
  }
}
