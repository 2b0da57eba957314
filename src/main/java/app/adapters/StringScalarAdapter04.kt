package app.adapters

import app.graphql.BroadcasterType
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the BroadcasterType enum (Brand.broadcasterType) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter04 : a_2<BroadcasterType> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): BroadcasterType =
        BroadcasterType.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: BroadcasterType) {
        writer.I(value.rawValue)
    }
}
