package app.adapters

import app.graphql.SeriesSubtype
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the SeriesSubtype enum (Series.subtype) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter11 : a_2<SeriesSubtype> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SeriesSubtype =
        SeriesSubtype.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SeriesSubtype) {
        writer.I(value.getRawValue())
    }
}
