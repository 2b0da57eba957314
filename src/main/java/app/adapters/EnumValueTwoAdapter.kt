package app.adapters

import app.graphql.FeatureType
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object  EnumValueTwoAdapter: a_2<FeatureType> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): FeatureType {
        // Null fails fast with NullPointerException here instead of reaching FeatureType.fromRawValue
        // below.
        val state = reader.H()!!
        return FeatureType.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: FeatureType) {
        writer.I(value.rawValue)
    }
}
