/*
 * Reads and writes the OnMovie part of AssetRestrictionFragmentOnAsset. Its one field, watchNext,
 * is handled by AssetRestrictionItemAdapter inside pb.b_2 wrappers in both directions.
 */
package app.graphql.response

import app.graphql.response.AssetRestrictionFragmentOnAsset.OnMovie
import app.graphql.response.AssetRestrictionFragmentOnAsset.WatchNext2

public object WatchNextDataAdapter2 : pb.a_2<OnMovie> {
  private val RESPONSE_NAMES: List<String> = listOf("watchNext")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnMovie {
    // The value is named assetRestriction here but passed on as watchNext. No null check follows,
    // so OnMovie can be built with watchNext null, including when the name never appears.
    var assetRestriction: WatchNext2? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> assetRestriction = pb.b_2.b(pb.b_2.c(AssetRestrictionItemAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> {
          return OnMovie(
              watchNext = assetRestriction
          )
        }
      }
    }
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: OnMovie,
  ) {
    writer.G("watchNext")
    pb.b_2.b(pb.b_2.c(AssetRestrictionItemAdapter,
        true)).toJson(writer, customScalarAdapters, value.watchNext)
  }
}
