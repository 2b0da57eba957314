/*
 * Converts a PageTeaserFragment.TeaserImage between the reader and writer and the data class.
 * fromJson loops over the reader and stores only __typename, then calls reader.z and hands the
 * same reader to AssetImageFragmentAdapter for the nested fragment. toJson mirrors this: it writes
 * __typename under its key before delegating the fragment fields, so in both directions __typename
 * is handled ahead of the fragment.
 */
package app.graphql.response

object ContentAdapter : pb.a_2<PageTeaserFragment.TeaserImage> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PageTeaserFragment.TeaserImage {
        var typename: String? = null
        var assetImageFragment: AssetImageFragment? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the same object again.
        reader.z()
        assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
        return PageTeaserFragment.TeaserImage(
            __typename = typename ?: pb.f_2.a(reader, "__typename"),
            _assetImageFragment = assetImageFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PageTeaserFragment.TeaserImage) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
