/*
 * Converts EnumValueTen for a_2: fromJson looks it up with EnumValueTen.getType, and toJson writes
 * value.rawValue via writer.I.
 */
package app.adapters

import app.graphql.EnumValueTen
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueTenAdapter: a_2<EnumValueTen> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): EnumValueTen {
        // A null from reader.H() throws NullPointerException here, before getType runs.
        val state = reader.H()!!
        return EnumValueTen.getType(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: EnumValueTen) {
        writer.I(value.rawValue)
    }
}
