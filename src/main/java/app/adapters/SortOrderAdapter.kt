package app.adapters

import app.graphql.BookmarkedBrandSortOrder
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/** The bookmarked brands' sort order as its raw value; an unknown value reads as UNKNOWN__. */
object SortOrderAdapter : a_2<BookmarkedBrandSortOrder> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): BookmarkedBrandSortOrder =
        BookmarkedBrandSortOrder.safeValueOf(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: BookmarkedBrandSortOrder) {
        writer.I(value.getRawValue())
    }
}
