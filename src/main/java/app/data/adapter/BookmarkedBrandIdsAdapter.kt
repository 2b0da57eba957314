/*
 * Converts the favorite-channels query's Me object to and from JSON through one bookmarkedBrandIds
 * field, using the same b_2 adapter chain in both directions.
 */
package app.data.adapter

import app.lorberio.GetFavoriteChannelsQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object BookmarkedBrandIdsAdapter : a_2<GetFavoriteChannelsQuery.Me> {
  private val fieldNames = listOf(
    "bookmarkedBrandIds"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetFavoriteChannelsQuery.Me {
    var bookmarkedBrandIds: List<String?>? = null
    // Reading continues while reader.b2 returns 0, the index of bookmarkedBrandIds in fieldNames.
    // If it never returns 0, Me gets a null list.
    while (reader.b2(fieldNames) == 0) {
      bookmarkedBrandIds = b_2.b(b_2.a(b_2.i)).fromJson(reader, customScalarAdapters)
    }

    return GetFavoriteChannelsQuery.Me(
      bookmarkedBrandIds = bookmarkedBrandIds
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetFavoriteChannelsQuery.Me) {
    writer.G("bookmarkedBrandIds")
    b_2.b(b_2.a(b_2.i)).toJson(writer, customScalarAdapters, value.bookmarkedBrandIds)
  }
}
