package app.adapters

import app.graphql.VideoFormat
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueElevenAdapter: a_2<VideoFormat> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): VideoFormat {
        // A null read fails at this assertion, before VideoFormat.fromRawValue is ever called.
        val state = reader.H()!!
        return VideoFormat.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: VideoFormat) {
        writer.I(value.rawValue)
    }
}
