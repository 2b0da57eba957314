/*
 * Converts one Asset entry to and from JSON. Reading takes __typename first, and only when the
 * type check against "Brand" passes does it hand the same reader to the shared BrandFragment
 * adapter for the remaining fields. Writing mirrors this, emitting __typename and then the
 * fragment when one is present.
 */
package landenex

import app.channel.ChannelCollectionQuery.Asset
import app.graphql.response.BrandFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.g_2

public object BrandAdapter : a_2<Asset> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): Asset {
        var __typename: String? = null
        var brandFragment: BrandFragment? = null
        while(true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without __typename the type check cannot run, so reading stops with an exception instead
        // of building an Asset.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // For any other type, brandFragment stays null.
        if (n_2.c(n_2.h("Brand"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            brandFragment = app.graphql.response.BrandAdapter.fromJson(reader, customScalarAdapters)
        }
        return Asset(
            __typename = __typename,
            brandFragment = brandFragment
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Asset) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        if (value.brandFragment != null) {
            app.graphql.response.BrandAdapter.toJson(writer, customScalarAdapters, value.brandFragment)
        }
    }
}
