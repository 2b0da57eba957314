/*
 * Maps an AssetParentFragment.OnCompilation that holds a single genres list. fromJson stores
 * genres when the loop hits case 0 and stops on any other result, while toJson writes the "genres"
 * key and then the list. Both methods build the same nested wrapper chain around
 * TypenameFragmentAdapter2, so a change in one method must be made in the other too.
 */
package app.graphql.response

object GenresAdapter : pb.a_2<AssetParentFragment.OnCompilation> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AssetParentFragment.OnCompilation {
        var genres: List<AssetParentFragment.Genre3?>? = null
        loop@ while(true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> genres = pb.b_2.a(pb.b_2.b(pb.b_2.c(TypenameFragmentAdapter2, true))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return AssetParentFragment.OnCompilation(
            genres = genres ?: pb.f_2.a(reader, "genres")
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AssetParentFragment.OnCompilation) {
        writer.G("genres")
        pb.b_2.a(pb.b_2.b(pb.b_2.c(TypenameFragmentAdapter2, true))).toJson(writer, customScalarAdapters, value.genres)
    }

    private val RESPONSE_NAMES: List<String> = listOf("genres")
}
