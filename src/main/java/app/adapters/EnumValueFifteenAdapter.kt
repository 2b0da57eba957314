package app.adapters

import app.graphql.VideoType
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueFifteenAdapter: a_2<VideoType> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): VideoType {
        // Null throws NullPointerException at this line rather than reaching VideoType.fromRawValue
        // below.
        val state = reader.H()!!
        return VideoType.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: VideoType) {
        writer.I(value.rawValue)
    }
}
