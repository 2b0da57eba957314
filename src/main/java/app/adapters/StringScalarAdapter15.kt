package app.adapters

import app.graphql.Currency
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the Currency enum (PriceV2.currency) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter15 : a_2<Currency> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Currency =
        Currency.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Currency) {
        writer.I(value.rawValue)
    }
}
