/*
 * Reads and writes MovieFragment2.AccentColor, combining a required __typename with a fragment
 * parsed by AccentColorFragmentAdapter. The typename loop runs first and the fragment adapter
 * second, on the same reader; only then does a missing typename become IllegalStateException.
 * toJson keeps the same order: the named typename, then the fragment.
 */
package app.graphql.response

object TeaserColorAdapter : pb.a_2<MovieFragment2.AccentColor> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): MovieFragment2.AccentColor {
        var __typename: String? = null
        while(true) {
            // RESPONSE_NAMES holds one entry, so 0 is the only handled result and anything else
            // stops the loop.
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(
                    reader, customScalarAdapters
                )
                else -> break
            }
        }
        // read the same object again for the fragment's fields
        reader.z()
        val _accentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)
        if (__typename == null) {
            pb.f_2.a(reader, "__typename")
            throw IllegalStateException()
        }
        return MovieFragment2.AccentColor(
            __typename = __typename,
            _accentColorFragment = _accentColorFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: MovieFragment2.AccentColor) {
        writer.G(RESPONSE_NAME_TYPENAME)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
    }

    private val RESPONSE_NAMES = listOf(RESPONSE_NAME_TYPENAME, )
    const val RESPONSE_NAME_TYPENAME = "__typename"
}
