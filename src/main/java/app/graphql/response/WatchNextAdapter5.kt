/*
 * Reads and writes an AssetRestrictionFragmentOnAsset.OnSportsMatch1 whose single field,
 * watchNext, goes through EpisodeFragmentAdapter wrapped by pb.b_2.c with true and then by
 * pb.b_2.b.
 */
package app.graphql.response

public object WatchNextAdapter5 : pb.a_2<AssetRestrictionFragmentOnAsset.OnSportsMatch1> {
  private val RESPONSE_NAMES: List<String> = listOf("watchNext")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      AssetRestrictionFragmentOnAsset.OnSportsMatch1 {
    var watchNext: AssetRestrictionFragmentOnAsset.WatchNext10? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> watchNext =
            pb.b_2.b(pb.b_2.c(EpisodeFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
          as AssetRestrictionFragmentOnAsset.WatchNext10?
        else -> break
      }
    }
    // No field is checked, so when watchNext is absent the result holds null, rather than the name
    // reaching pb.f_2.a as the required fields of the other adapters do.
    return AssetRestrictionFragmentOnAsset.OnSportsMatch1(watchNext)
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: AssetRestrictionFragmentOnAsset.OnSportsMatch1,
  ) {
    writer.G("watchNext")
    pb.b_2.b(pb.b_2.c(EpisodeFragmentAdapter, true)).toJson(writer, customScalarAdapters,
        `value`.watchNext)
  }
}
