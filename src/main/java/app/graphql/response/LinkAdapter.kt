/*
 * Reads and writes LivestreamFragment2.Logo, imported as Link: two required strings plus an accent
 * color fragment taken from the same JSON object. fromJson reads __typename and url, rewinds, and
 * lets AccentColorFragmentAdapter parse the whole object again. toJson writes the two fields and
 * then has that adapter add its own.
 */
package app.graphql.response

import app.graphql.response.LivestreamFragment2.Logo as Link

object LinkAdapter : pb.a_2<Link> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "url",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Link {
        var typename: String? = null
        var url: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the same object
        reader.z()
        val accentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The fallbacks to pb.f_2.a for missing fields run only after the fragment has already
        // been read.
        return Link(
            __typename = typename ?: pb.f_2.a(reader, "__typename"),
            url = url ?: pb.f_2.a(reader, "url"),
            _accentColorFragment = accentColorFragment,
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Link) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
        // The fragment's fields are written at the same level as __typename and url, with no
        // object opened between them.
        AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
    }
}
