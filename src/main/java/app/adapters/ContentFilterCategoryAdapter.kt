package app.adapters

import app.graphql.ContentFilterCategory
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the ContentFilterCategory enum (ContentFilterOption.category) by its raw value; an unknown value gives UNKNOWN__.
 */
object ContentFilterCategoryAdapter : a_2<ContentFilterCategory> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ContentFilterCategory =
        ContentFilterCategory.safeValueOf(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ContentFilterCategory) {
        writer.I(value.rawValue)
    }
}
