/*
 * Converts the favorite-channels query's top-level Data, whose only field is me. The Me object is
 * delegated to BookmarkedBrandIdsAdapter through b_2.d and b_2.b.
 */
package app.data.adapter

import app.lorberio.GetFavoriteChannelsQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object MeAdapter : a_2<GetFavoriteChannelsQuery.Data> {
  private val fieldNames = listOf(
    "me"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetFavoriteChannelsQuery.Data {
    var me: GetFavoriteChannelsQuery.Me? = null
    // Result 0 is the index of me in fieldNames, and any other result ends reading, so an absent
    // me stays null.
    while (reader.b2(fieldNames) == 0) {
      me = b_2.b(b_2.d(BookmarkedBrandIdsAdapter)).fromJson(reader, customScalarAdapters)
    }

    return GetFavoriteChannelsQuery.Data(
      me = me
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetFavoriteChannelsQuery.Data) {
    writer.G("me")
    b_2.b(b_2.d(BookmarkedBrandIdsAdapter)).toJson(writer, customScalarAdapters, value.me)
  }
}
