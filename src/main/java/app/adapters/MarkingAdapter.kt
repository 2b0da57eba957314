/*
 * Converts MarkingType to and from its raw value: fromRawValue on reading, rawValue on writing.
 */
package app.adapters

import app.graphql.MarkingType
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object MarkingAdapter : a_2<MarkingType> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): MarkingType {
        // A null from H() makes the !! throw a NullPointerException.
        val state = reader.H()!!
        return MarkingType.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: MarkingType) {
        writer.I(value.rawValue)
    }
}
