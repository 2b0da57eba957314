/*
 * Reads and writes one image entry of a PageHeaderFragment, and ShowAdapter uses it for each
 * images element. Each entry is a __typename followed by the fields that AssetImageFragmentAdapter
 * handles on the same reader and writer.
 */
package app.graphql.response

import app.graphql.response.SportsMatchFragment.Image2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ShowRefAdapter : a_2<PageHeaderFragment.Image> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PageHeaderFragment.Image {
        var typename: String? = null

        while (reader.b2(RESPONSE_NAMES) == 0) {
            typename = b_2.a.fromJson(reader, customScalarAdapters)
        }

        // z() runs only after the typename loop ends, and the nested adapter then reads its fields
        // from that same reader.
        reader.z()
        val asset_imageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) pb.f_2.a(reader, "__typename")

        return PageHeaderFragment.Image(
            __typename = typename,
            _assetImageFragment = asset_imageFragment
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PageHeaderFragment.Image) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
    }
}
