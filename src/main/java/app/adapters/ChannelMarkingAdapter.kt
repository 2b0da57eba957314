/*
 * Converts the schema's BrandMarking to and from its raw value: fromRawValue on reading, rawValue
 * on writing.
 */
package app.adapters

import app.graphql.BrandMarking
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/** Reads and writes a channel's marking, the schema's BrandMarking. */
object ChannelMarkingAdapter : a_2<BrandMarking> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): BrandMarking {
        // If H() returns null, the !! throws a NullPointerException here.
        val state = reader.H()!!
        return BrandMarking.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: BrandMarking) {
        writer.I(value.rawValue)
    }
}
