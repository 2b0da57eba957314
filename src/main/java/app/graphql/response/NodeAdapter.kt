/*
 * Converts an ExtraParentOnAssetFragment.WatchNext4 with the same two-step read as the other
 * typename-plus-fragment adapters. The loop stores only __typename, then reader.z is called and
 * RegistrationFlagsAdapter builds the AssetRestrictionFragment from the same reader. toJson writes
 * __typename and then passes assetRestrictionFragment to that same adapter, so both directions
 * rely on RegistrationFlagsAdapter for this fragment type.
 */
package app.graphql.response

object NodeAdapter : pb.a_2<ExtraParentOnAssetFragment.WatchNext4> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ExtraParentOnAssetFragment.WatchNext4 {
        var typename: String? = null
        var assetRestrictionFragment: AssetRestrictionFragment? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the same object again.
        reader.z()
        assetRestrictionFragment = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)
        return ExtraParentOnAssetFragment.WatchNext4(
            __typename = typename ?: pb.f_2.a(reader, "__typename"),
            assetRestrictionFragment = assetRestrictionFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: ExtraParentOnAssetFragment.WatchNext4) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
