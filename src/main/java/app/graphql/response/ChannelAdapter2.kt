/*
 * Converts CompilationFragment.Brand in both directions, pairing a required __typename with a
 * brand fragment built by BrandAdapter. fromJson gathers the typename first, then runs
 * BrandAdapter over the same reader. toJson emits the typename under its name, then BrandAdapter's
 * output.
 */
package app.graphql.response

object ChannelAdapter2 : pb.a_2<CompilationFragment.Brand> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): CompilationFragment.Brand {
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
        val _brandFragment = BrandAdapter.fromJson(reader, customScalarAdapters)
        // The fragment is already built when this check runs. A missing typename therefore
        // discards it and throws IllegalStateException, after pb.f_2.a is called with the field
        // name.
        if (__typename == null) {
            pb.f_2.a(reader, "__typename")
            throw IllegalStateException()
        }
        return CompilationFragment.Brand(
            __typename = __typename,
            brandFragment = _brandFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: CompilationFragment.Brand) {
        writer.G(RESPONSE_NAME_TYPENAME)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        BrandAdapter.toJson(writer, customScalarAdapters, value.brandFragment)
    }

    private val RESPONSE_NAMES = listOf(RESPONSE_NAME_TYPENAME, )
    const val RESPONSE_NAME_TYPENAME = "__typename"
}
