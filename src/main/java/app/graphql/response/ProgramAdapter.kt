/*
 * Handles PageTeaserFragment2.TeaserImage, which is a __typename plus an embedded asset image
 * fragment. fromJson reads the typename in a loop, then gives the same reader to
 * AssetImageFragmentAdapter, and fails only after that if the typename never appeared. toJson
 * writes the named typename, then the fragment through the same adapter.
 */
package app.graphql.response

object ProgramAdapter : pb.a_2<PageTeaserFragment2.TeaserImage> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PageTeaserFragment2.TeaserImage {
        var __typename: String? = null
        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(
                    reader, customScalarAdapters
                )
                else -> break
            }
        }
        // read the same object again for the fragment's fields
        reader.z()
        val _assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
        if (__typename == null) {
            pb.f_2.a(reader, "__typename")
            throw IllegalStateException()
        }
        return PageTeaserFragment2.TeaserImage(
            __typename = __typename,
            _assetImageFragment = _assetImageFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PageTeaserFragment2.TeaserImage) {
        writer.G(RESPONSE_NAME_TYPENAME)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // No field name is written before this call, unlike __typename above.
        AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
    }

    private val RESPONSE_NAMES = listOf(RESPONSE_NAME_TYPENAME, )
    const val RESPONSE_NAME_TYPENAME = "__typename"
}
