/*
 * Converts TrialEligibilityAudience for a_2: fromJson builds it with
 * TrialEligibilityAudience.fromRawValue, and toJson writes value.rawValue back through writer.I.
 */
package app.adapters

import app.graphql.TrialEligibilityAudience
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueSevenAdapter: a_2<TrialEligibilityAudience> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): TrialEligibilityAudience {
        // A null from reader.H() throws NullPointerException here, before fromRawValue runs.
        val state = reader.H()!!
        return TrialEligibilityAudience.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: TrialEligibilityAudience) {
        writer.I(value.rawValue)
    }
}
