/*
 * Reads and writes BrandFragment.Logo, which BrandAdapter uses for its logo field. __typename and
 * url are read in a loop, then AccentColorFragmentAdapter reads its part from the same reader to
 * fill _accentColorFragment.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object UrlAdapter : a_2<BrandFragment.Logo> {
    private val RESPONSE_NAMES = listOf("__typename", "url")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): BrandFragment.Logo {
        var typename: String? = null
        var url: String? = null

        // Branch 0 is __typename and 1 is url; the loop stops on any other value from b2.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> url = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        reader.z()
        val accent_colorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)

        // Both checks run only after the nested adapter has read, so a missing url is found only
        // after AccentColorFragmentAdapter has run.
        if (typename == null) pb.f_2.a(reader, "__typename")
        if (url == null) pb.f_2.a(reader, "url")

        return BrandFragment.Logo(
            __typename = typename,
            url = url,
            _accentColorFragment = accent_colorFragment
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: BrandFragment.Logo) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("url")
        b_2.a.toJson(writer, customScalarAdapters, value.url)
        AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
    }
}
