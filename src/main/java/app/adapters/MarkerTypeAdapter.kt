/*
 * Converts MarkerType2 to and from its raw value: fromRawValue on reading, rawValue on writing.
 */
package app.adapters

import app.graphql.MarkerType2
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object MarkerTypeAdapter : a_2<MarkerType2> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): MarkerType2 {
        // A null from H() makes the !! throw a NullPointerException.
        val state = reader.H()!!
        return MarkerType2.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: MarkerType2) {
        writer.I(value.rawValue)
    }
}
