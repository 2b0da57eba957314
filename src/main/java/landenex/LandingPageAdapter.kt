/*
 * Converts the Page object to and from JSON. Reading takes __typename first, and only when the
 * type check against "LandingPage" passes does it parse the remaining fields into an OnLandingPage
 * through BlocksAdapter, using the same reader. Writing emits __typename, then those fields when
 * present.
 */
package landenex

import app.channel.ChannelCollectionQuery.OnLandingPage
import app.channel.ChannelCollectionQuery.Page
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.g_2

public object LandingPageAdapter : a_2<Page> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): Page {
        var __typename: String? = null
        var onLandingPage: OnLandingPage? = null
        while(true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without __typename the type check cannot run, so reading stops with an exception instead
        // of returning a Page.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Pages of any other type keep onLandingPage null.
        if (n_2.c(n_2.h("LandingPage"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            onLandingPage = BlocksAdapter.fromJson(reader, customScalarAdapters)
        }
        return Page(
            __typename = __typename,
            onLandingPage = onLandingPage
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Page) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onLandingPage != null) {
            BlocksAdapter.toJson(writer, customScalarAdapters, value.onLandingPage)
        }
    }
}
