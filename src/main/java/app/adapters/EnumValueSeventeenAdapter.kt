/*
 * Converts WebOrderError in both directions for the a_2 contract: fromJson turns the non-null
 * reader.H() result into a value with WebOrderError.fromRawValue, and toJson passes value.rawValue
 * to writer.I.
 */
package app.adapters

import app.graphql.WebOrderError
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueSeventeenAdapter: a_2<WebOrderError> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): WebOrderError {
        // Null throws NullPointerException here, so WebOrderError.fromRawValue only receives non-null
        // values.
        val state = reader.H()!!
        return WebOrderError.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: WebOrderError) {
        writer.I(value.rawValue)
    }
}
