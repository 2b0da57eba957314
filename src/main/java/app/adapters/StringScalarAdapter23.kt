package app.adapters

import app.graphql.ExtraType
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the ExtraType enum (Extra.type) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter23 : a_2<ExtraType> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ExtraType =
        ExtraType.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ExtraType) {
        writer.I(value.rawValue)
    }
}
