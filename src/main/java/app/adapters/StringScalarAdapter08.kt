package app.adapters

import app.graphql.ClipType2
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the ClipType2 enum (Clip.type) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter08 : a_2<ClipType2> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ClipType2 =
        ClipType2.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ClipType2) {
        writer.I(value.rawValue)
    }
}
