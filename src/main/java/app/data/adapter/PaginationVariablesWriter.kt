/*
 * Writes the favorite-channels query variables first, offset and sortOrder, all always present,
 * with sortOrder encoded by SortOrderAdapter. Unlike EventFilterWriter, it writes no optional
 * keys.
 */
package app.data.adapter

import app.adapters.SortOrderAdapter
import app.lorberio.GetFavoriteChannelsQuery
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object PaginationVariablesWriter {
  fun write(writer: g_2, value: GetFavoriteChannelsQuery, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
    writer.G("first")
    b_2.b.toJson(writer, customScalarAdapters, value.first)

    writer.G("offset")
    b_2.b.toJson(writer, customScalarAdapters, value.offset)

    writer.G("sortOrder")
    SortOrderAdapter.toJson(writer, customScalarAdapters, value.sortOrder)
  }
}
