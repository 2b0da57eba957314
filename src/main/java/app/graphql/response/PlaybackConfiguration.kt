package app.graphql.response

/**
 * Reads and writes the extra case of an asset: its __typename, then the same object again as the
 * extra's parent fragment (ParentAdapter).
 */
object PlaybackConfiguration : pb.a_2<AssetRestrictionFragmentOnAsset.OnExtra> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      AssetRestrictionFragmentOnAsset.OnExtra {
    var typename: String? = null
    while (reader.b2(RESPONSE_NAMES) == 0) {
      typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
    }
    reader.z()
    val parentFragment = ParentAdapter.fromJson(reader, customScalarAdapters)
    return AssetRestrictionFragmentOnAsset.OnExtra(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      extraParentOnAssetFragment = parentFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: AssetRestrictionFragmentOnAsset.OnExtra
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    ParentAdapter.toJson(writer, customScalarAdapters, value.extraParentOnAssetFragment)
  }
}
