/*
 * Converts LiveStreamGroup in both directions for the a_2 contract: fromJson passes the non-null
 * result of reader.H() to LiveStreamGroup.fromRawValue, and toJson hands value.getRawValue() to
 * writer.I.
 */
package app.adapters

import app.graphql.LiveStreamGroup
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueEighteenAdapter: a_2<LiveStreamGroup> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): LiveStreamGroup {
        // The !! rejects null with NullPointerException before LiveStreamGroup.fromRawValue runs.
        val state = reader.H()!!
        return LiveStreamGroup.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: LiveStreamGroup) {
        writer.I(value.getRawValue())
    }
}
