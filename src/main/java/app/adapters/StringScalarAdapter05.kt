package app.adapters

import app.graphql.PlaybackQualityLevel
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the PlaybackQualityLevel enum (PlaybackQuality.level) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter05 : a_2<PlaybackQualityLevel> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlaybackQualityLevel =
        PlaybackQualityLevel.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PlaybackQualityLevel) {
        writer.I(value.rawValue)
    }
}
