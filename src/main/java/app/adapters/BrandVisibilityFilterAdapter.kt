/*
 * Converts BrandVisibilityFilter to and from its raw string: fromRawValue on reading, getRawValue
 * on writing.
 */
package app.adapters

import app.graphql.BrandVisibilityFilter
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/** Reads and writes the schema's BrandVisibilityFilter by its raw value. */
object BrandVisibilityFilterAdapter : a_2<BrandVisibilityFilter> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): BrandVisibilityFilter =
        BrandVisibilityFilter.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: BrandVisibilityFilter) {
        writer.I(value.getRawValue())
    }
}
