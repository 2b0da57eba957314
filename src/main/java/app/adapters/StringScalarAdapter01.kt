package app.adapters

import app.graphql.PageType
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the PageType enum (Link.type) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter01 : a_2<PageType> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PageType =
        PageType.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PageType) {
        writer.I(value.rawValue)
    }
}
