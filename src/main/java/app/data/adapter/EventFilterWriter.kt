/*
 * Writes the EPG events query variables as JSON keys in a fixed order: first, from and to, then
 * the optional genres and excludeCurrentEvents. The from and to times use whatever adapter
 * customScalarAdapters returns for TimestampType, typed as Long.
 */
package app.data.adapter

import app.lorberio.GetEpgEventsV2Query
import app.graphql.TimestampType
import apollo.api.b_2
import apollo.api.e0_2
import com.apollographql.apollo3.api.Optional
import tb.g_2

object EventFilterWriter {
  fun write(writer: g_2, value: GetEpgEventsV2Query, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
    writer.G("first")
    b_2.b.toJson(writer, customScalarAdapters, value.first)

    writer.G("from")
    customScalarAdapters.h<Long>(TimestampType.Companion.type).toJson(writer, customScalarAdapters, value.from)

    writer.G("to")
    customScalarAdapters.h<Long>(TimestampType.Companion.type).toJson(writer, customScalarAdapters, value.to)

    // genres and excludeCurrentEvents are written only when they are Optional.Present; otherwise the key
    // is left out entirely.
    if (value.genres is Optional.Present) {
      writer.G("genres")
      // Genres go through b_2.e around the same list chain that BookmarkedBrandIdsAdapter uses for
      // its ids.
      b_2.e(b_2.b(b_2.a(b_2.i))).toJson(writer, customScalarAdapters, value.genres)
    }

    if (value.excludeCurrentEvents is Optional.Present) {
      writer.G("excludeCurrentEvents")
      b_2.e(b_2.l).toJson(writer, customScalarAdapters, value.excludeCurrentEvents)
    }

  }
}
