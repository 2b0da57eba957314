package app.adapters

import app.graphql.CountryCode
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the CountryCode enum (License.geoRestrictions entries) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter14 : a_2<CountryCode> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): CountryCode =
        CountryCode.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: CountryCode) {
        writer.I(value.rawValue)
    }
}
