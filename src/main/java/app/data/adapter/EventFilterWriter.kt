package app.data.adapter

import app.lorberio.GetEpgEventsV2Query
import app.graphql.TimestampType
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.f1_2
import tb.g_2

object EventFilterWriter {
  /**
   * first, from and to are always written; from and to go through the adapter registered for
   * TimestampType.
   */
  fun write(writer: g_2, value: GetEpgEventsV2Query, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
    writer.G("first")
    b_2.b.toJson(writer, customScalarAdapters, value.first)

    writer.G("from")
    customScalarAdapters.h(TimestampType.Companion.type).toJson(writer, customScalarAdapters, value.from)

    writer.G("to")
    customScalarAdapters.h(TimestampType.Companion.type).toJson(writer, customScalarAdapters, value.to)

    // genres and excludeCurrentEvents are written only when they are f1_2.c_2; otherwise the key
    // is left out entirely.
    if (value.genres is f1_2.c_2) {
      writer.G("genres")
      b_2.e(b_2.b(b_2.a(b_2.i))).toJson(writer, customScalarAdapters, value.genres)
    }

    if (value.excludeCurrentEvents is f1_2.c_2) {
      writer.G("excludeCurrentEvents")
      b_2.e(b_2.l).toJson(writer, customScalarAdapters, value.excludeCurrentEvents)
    }

  }
}
