package app.adapters

import app.graphql.InteractivityItemMarking
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueEightAdapter: a_2<InteractivityItemMarking> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): InteractivityItemMarking {
        // A null value stops here with NullPointerException; fromRawValue never sees a null argument.
        val state = reader.H()!!
        return InteractivityItemMarking.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: InteractivityItemMarking) {
        writer.I(value.rawValue)
    }
}
