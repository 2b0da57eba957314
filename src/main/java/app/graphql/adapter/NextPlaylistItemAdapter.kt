/*
 * Converts the top-level NextPlaylistItemQuery.Data, which holds only nextPlaylistItem, to and
 * from JSON, handing the item itself to AssetAdapter5.
 */
package app.graphql.adapter

import app.graphql.query.NextPlaylistItemQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object NextPlaylistItemAdapter : a_2<NextPlaylistItemQuery.Data> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): NextPlaylistItemQuery.Data {
        var nextPlaylistItem: NextPlaylistItemQuery.NextPlaylistItem? = null
        while(true) {
          when (reader.b2(RESPONSE_NAMES)) {
            // The item goes through AssetAdapter5, wrapped first by b_2.c with false and then by
            // b_2.b. toJson builds the same wrapper, so the two must be changed together.
            0 -> nextPlaylistItem = b_2.b(b_2.c(AssetAdapter5, false)).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return NextPlaylistItemQuery.Data(nextPlaylistItem)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, `value`: NextPlaylistItemQuery.Data) {
        writer.G("nextPlaylistItem")
        b_2.b(b_2.c(AssetAdapter5, false)).toJson(writer, customScalarAdapters, value.nextPlaylistItem)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "nextPlaylistItem",
    )
}
