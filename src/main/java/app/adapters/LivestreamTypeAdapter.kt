/*
 * Converts LivestreamType to and from its raw value: fromRawValue on reading, rawValue on writing.
 */
package app.adapters

import app.graphql.LivestreamType
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object LivestreamTypeAdapter : a_2<LivestreamType> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): LivestreamType {
        // A null from H() makes the !! throw a NullPointerException.
        val state = reader.H()!!
        return LivestreamType.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: LivestreamType) {
        writer.I(value.rawValue)
    }
}
