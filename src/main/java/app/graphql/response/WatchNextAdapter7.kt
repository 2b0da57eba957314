/*
 * Converts an AssetRestrictionFragmentOnAsset.Series1, whose only field is watchNext. fromJson
 * keeps the value stored under case 0 and ends on any other loop result. toJson writes the
 * "watchNext" key and then the value through the same wrapper chain around TypenameAdapter3.
 */
package app.graphql.response

object WatchNextAdapter7 : pb.a_2<AssetRestrictionFragmentOnAsset.Series1> {
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): AssetRestrictionFragmentOnAsset.Series1 {
        var watchNext: AssetRestrictionFragmentOnAsset.WatchNext6? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> watchNext =
                    pb.b_2.b(pb.b_2.c(TypenameAdapter3, true)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No fallback call is made here, so a missing watchNext simply yields null.
        return AssetRestrictionFragmentOnAsset.Series1(watchNext = watchNext)
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: AssetRestrictionFragmentOnAsset.Series1
    ) {
        writer.G("watchNext")
        pb.b_2.b(pb.b_2.c(TypenameAdapter3, true))
            .toJson(writer, customScalarAdapters, value.watchNext)
    }

    private val RESPONSE_NAMES: List<String> = listOf("watchNext")
}
