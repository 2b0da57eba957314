/*
 * Top-level adapter for the response data, with its single "page" field. The page object itself is
 * read and written through PageTypeAdapter.
 */
package app.landing.adapter

import app.landing.LandingPageModels
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object PageAdapter : a_2<LandingPageModels.Data> {

    private val pageField = listOf("page")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): LandingPageModels.Data {
        var data: LandingPageModels.Page? = null

        // Each time the reader reports "page" as the next name, the value is read. A repeated key
        // keeps the last value, and a missing one leaves page null.
        while (reader.b2(pageField) == 0) {
            data = b_2.b(b_2.c(PageTypeAdapter, true))
                .fromJson(reader, customScalarAdapters)
        }

        return LandingPageModels.Data(
            page = data,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: LandingPageModels.Data
    ) {
        // Always writes the "page" key, using the same nested adapter as fromJson.
        writer.G("page")
        b_2.b(b_2.c(PageTypeAdapter, true))
            .toJson(writer, customScalarAdapters, value.page)
    }
}
