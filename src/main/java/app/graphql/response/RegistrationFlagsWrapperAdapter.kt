/*
 * Builds AssetRestrictionFragmentOnAsset.WatchNext3 from __typename and an
 * AssetRestrictionFragment parsed by RegistrationFlagsAdapter from the same reader. Both flags may
 * be null, while __typename is required.
 */
package app.graphql.response

@Suppress("CanBeVal", "LocalVariableName", "UnnecessaryVariable")
object RegistrationFlagsWrapperAdapter : pb.a_2<AssetRestrictionFragmentOnAsset.WatchNext3> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      AssetRestrictionFragmentOnAsset.WatchNext3 {
    var __typename: String? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.z()
    // This part is parsed after reader.z() and before the __typename check. Changes to the flags'
    // names belong in RegistrationFlagsAdapter.
    val assetRestriction =
        RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)
    if(__typename == null) pb.f_2.a(reader, "__typename")
    return AssetRestrictionFragmentOnAsset.WatchNext3(__typename, assetRestriction)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: AssetRestrictionFragmentOnAsset.WatchNext3,
  ) {
        writer.G("__typename")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
          // Writes the two flags after __typename, through the same adapter that read them.
          RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
      }
}
