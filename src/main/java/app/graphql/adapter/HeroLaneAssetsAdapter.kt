/*
 * Maps a SingleBlockQuery hero lane, whose only field is the list under the JSON key
 * heroLaneAssets, to and from its Kotlin form. Each asset in the list is delegated to
 * WatchNextHeroAdapter.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery

object HeroLaneAssetsAdapter: pb.a_2<SingleBlockQuery.HeroLane> {
  private val FIELD_NAMES: List<String> = listOf("heroLaneAssets")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      SingleBlockQuery.HeroLane {
    // The local is named assets, but the reader matches the JSON key heroLaneAssets from
    // FIELD_NAMES, not the variable name.
    var assets: List<SingleBlockQuery.HeroLaneAsset?>? = null
    while(true) {
      when(reader.b2(FIELD_NAMES)) {
        0 -> assets =
            pb.b_2.a(pb.b_2.b(pb.b_2.c(WatchNextHeroAdapter, true))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    if (assets == null) {
      pb.f_2.a(reader,"heroLaneAssets")
    }
    return SingleBlockQuery.HeroLane(assets)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: SingleBlockQuery.HeroLane
  ) {
    writer.G("heroLaneAssets")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(WatchNextHeroAdapter,
        true))).toJson(writer, customScalarAdapters, value.assets)
  }
}
