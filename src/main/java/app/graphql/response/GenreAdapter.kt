/*
 * Reads and writes AssetParentFragment.Genre1, which pairs a __typename string with a fragment
 * handled by MarkingFragmentAdapter. fromJson first scans for __typename and then reads the same
 * object again through MarkingFragmentAdapter. toJson writes __typename and then lets
 * MarkingFragmentAdapter add its fields to the same object.
 */
package app.graphql.response

object GenreAdapter : pb.a_2<AssetParentFragment.Genre1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AssetParentFragment.Genre1 {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object from its start.
        reader.z()
        val genreFragment = MarkingFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The missing-__typename check runs only after the fragment has been read, so the fragment
        // adapter gets the object even when __typename is absent.
        if (__typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return AssetParentFragment.Genre1(
            __typename = __typename,
            _genreFragment = genreFragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: AssetParentFragment.Genre1,
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        MarkingFragmentAdapter.toJson(writer, customScalarAdapters, value._genreFragment)
    }
}
