/*
 * Reads a page by reading __typename first. It then checks the typename against "LandingPage"
 * through n_2.c, using the adapters' c and d values. Only when that check passes does it call
 * reader.z() and read the object's landing-page fields with LandingPageAdapter. Otherwise
 * landingPage stays null.
 */
package app.landing.adapter

import app.landing.LandingPageModels
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object PageTypeAdapter : a_2<LandingPageModels.Page> {
    private val typenameField = listOf("__typename")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): LandingPageModels.Page {
        var typename: String? = null
        var landingPage: LandingPageModels.LandingPage? = null

        while (reader.b2(typenameField) == 0) {
            typename = b_2.a.fromJson(reader, customScalarAdapters)
        }

        // A page without __typename fails here with IllegalStateException, before any landing-page
        // fields are read.
        typename ?: throw IllegalStateException("__typename was not found")
        if (n_2.c(
                n_2.h("LandingPage"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            // reader.z() must precede the nested read, which hands the same reader to
            // LandingPageAdapter.
            reader.z()
            landingPage = LandingPageAdapter.fromJson(reader, customScalarAdapters)
        }

        return LandingPageModels.Page(
            typename = typename,
            landingPage = landingPage,
        )
    }


    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: LandingPageModels.Page
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)
        // The landing page's fields go into the same object after __typename. When landingPage is
        // null, only __typename is written.
        value.landingPage?.let { page ->
            LandingPageAdapter.toJson(writer, customScalarAdapters, page)
        }
    }

}
