/*
 * Converts VideoQuality in both directions for the a_2 contract: fromJson builds it with
 * VideoQuality.fromRawValue from the non-null reader.H() result, and toJson sends value.rawValue
 * to writer.I.
 */
package app.adapters

import app.graphql.VideoQuality
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueThirteenAdapter: a_2<VideoQuality> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): VideoQuality {
        val state = reader.H()!!
        // Null was already rejected by !! above.
        return VideoQuality.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: VideoQuality) {
        writer.I(value.rawValue)
    }
}
