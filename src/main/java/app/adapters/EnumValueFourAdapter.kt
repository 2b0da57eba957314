package app.adapters

import app.graphql.Focus
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueFourAdapter : a_2<Focus> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Focus {
        // Null throws NullPointerException here, so only non-null values ever reach Focus.fromRawValue.
        val state = reader.H()!!
        return Focus.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Focus) {
        writer.I(value.rawValue)
    }
}
