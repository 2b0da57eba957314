/*
 * Builds AssetRestrictionFragmentOnAsset.Asset by first reading __typename and then testing it
 * against five type names in a fixed order: Episode, Movie, CompilationItem, SportsMatch and
 * Extra. Each test that passes calls reader.z() and fills its own slot from a dedicated adapter,
 * and every slot whose test fails stays null. toJson mirrors this: after the "__typename" pair, it
 * hands the same writer to the adapter of each non-null slot, in the same order.
 */
package app.graphql.response

object ItemAdapter : pb.a_2<AssetRestrictionFragmentOnAsset.Asset> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override
      fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AssetRestrictionFragmentOnAsset.Asset {
    var extra: AssetRestrictionFragmentOnAsset.OnExtra? = null
    var __typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // check throws IllegalStateException with "__typename was not found" when the loop read no
    // __typename, because every type test below takes it as an argument.
    check(__typename != null) {
      "__typename was not found"
    }
    // The branch runs when pb.n_2.c returns true for pb.n_2.h("Episode"), customScalarAdapters.c,
    // the __typename and customScalarAdapters.d. The five tests are separate ifs rather than
    // else-if, so more than one slot can be filled for a single object.
    val episode: AssetRestrictionFragmentOnAsset.OnEpisode1?
    if (pb.n_2.c(pb.n_2.h("Episode"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      reader.z()
      episode = SeriesWrapperAdapter.fromJson(reader, customScalarAdapters)
    } else {
      episode = null
    }
    val movie: AssetRestrictionFragmentOnAsset.OnMovie1?
    if (pb.n_2.c(pb.n_2.h("Movie"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      reader.z()
      movie = WatchNextAdapter.fromJson(reader, customScalarAdapters)
    } else {
      movie = null
    }
    val compilationItem: AssetRestrictionFragmentOnAsset.OnCompilationItem1?
    if (pb.n_2.c(pb.n_2.h("CompilationItem"),
        customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.z()
      compilationItem = CompilationAdapter.fromJson(reader, customScalarAdapters)
    } else {
      compilationItem = null
    }
    val sportsMatch: AssetRestrictionFragmentOnAsset.OnSportsMatch1?
    if (pb.n_2.c(pb.n_2.h("SportsMatch"),
        customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.z()
      sportsMatch = WatchNextAdapter5.fromJson(reader, customScalarAdapters)
    } else {
      sportsMatch = null
    }
    if (pb.n_2.c(pb.n_2.h("Extra"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      reader.z()
      extra = PlaybackConfiguration.fromJson(reader, customScalarAdapters)
    }
    // Arguments bind by position to the Asset constructor, in the same order the type tests ran,
    // with extra last.
    return AssetRestrictionFragmentOnAsset.Asset(__typename, episode, movie, compilationItem,
        sportsMatch, extra)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: AssetRestrictionFragmentOnAsset.Asset
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onEpisode != null) {
      SeriesWrapperAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
    }
    if (value.onMovie != null) {
      WatchNextAdapter.toJson(writer, customScalarAdapters, value.onMovie)
    }
    if (value.onCompilationItem != null) {
      CompilationAdapter.toJson(writer, customScalarAdapters, value.onCompilationItem)
    }
    if (value.onSportsMatch != null) {
      WatchNextAdapter5.toJson(writer, customScalarAdapters, value.onSportsMatch)
    }
    if (value.onExtra != null) {
      PlaybackConfiguration.toJson(writer, customScalarAdapters, value.onExtra)
    }
  }
}
