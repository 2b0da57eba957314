/*
 * Converts an AssetRestrictionFragmentOnAsset.OnSportsMatch, which holds one optional watchNext
 * object, to and from JSON. fromJson reads watchNext through ResponseDataAdapter inside the b_2.b
 * and b_2.c wrappers. toJson writes it back under the same key with the same wrapper chain.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object WatchNextAdapter6 : a_2<AssetRestrictionFragmentOnAsset.OnSportsMatch> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): AssetRestrictionFragmentOnAsset.OnSportsMatch {
        var _watchNext: AssetRestrictionFragmentOnAsset.WatchNext5? = null
        while(true) {
          when(reader.b2(RESPONSE_NAMES)) {
            // No __typename is read here, and watchNext has no pb.f_2.a fallback, so an absent
            // watchNext stays null.
            0 -> _watchNext = b_2.b<AssetRestrictionFragmentOnAsset.WatchNext5>(b_2.c(ResponseDataAdapter, true)).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        val watchNext = _watchNext
        return AssetRestrictionFragmentOnAsset.OnSportsMatch(
          watchNext = watchNext
        )
      }

      override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: AssetRestrictionFragmentOnAsset.OnSportsMatch
      ) {
        // The watchNext key is written even when value.watchNext is null.
        writer.G("watchNext")
        b_2.b<AssetRestrictionFragmentOnAsset.WatchNext5>(b_2.c(ResponseDataAdapter, true)).toJson(writer, customScalarAdapters, value.watchNext)
      }

      private val RESPONSE_NAMES: List<String> = listOf("watchNext")
}
