/*
 * Handles AssetRestrictionFragmentOnAsset.WatchNext4 as a __typename plus an
 * assetRestrictionFragment from RegistrationFlagsAdapter. fromJson reads the name in a loop, calls
 * reader.z(), and passes the same reader on. toJson emits the "__typename" pair and lets
 * RegistrationFlagsAdapter continue in the same writer.
 */
package app.graphql.response

object ReferenceAdapter : pb.a_2<AssetRestrictionFragmentOnAsset.WatchNext4> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override
      fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      AssetRestrictionFragmentOnAsset.WatchNext4 {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // RegistrationFlagsAdapter gets the reader only after reader.z(), and the __typename fallback
    // in the constructor call runs after both.
    reader.z()
    val assetRestriction = RegistrationFlagsAdapter.fromJson(reader,
        customScalarAdapters)
    return AssetRestrictionFragmentOnAsset.WatchNext4(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      assetRestrictionFragment = assetRestriction
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: AssetRestrictionFragmentOnAsset.WatchNext4
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
  }
}
