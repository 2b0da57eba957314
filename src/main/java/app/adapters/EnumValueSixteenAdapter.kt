/*
 * Converts LiveStreamFilter for a_2: fromJson maps the reader.H() result through
 * LiveStreamFilter.safeValueOf, and toJson writes value.rawValue via writer.I.
 */
package app.adapters

import app.graphql.LiveStreamFilter
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueSixteenAdapter: a_2<LiveStreamFilter> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): LiveStreamFilter {
        // Null throws NullPointerException here, before safeValueOf runs.
        val state = reader.H()!!
        return LiveStreamFilter.safeValueOf(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: LiveStreamFilter) {
        writer.I(value.rawValue)
    }
}
