package app.adapters

import app.graphql.CustomerStateEnum
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the CustomerStateEnum enum (WebOrderPreviewResult.customerState) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter17 : a_2<CustomerStateEnum> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): CustomerStateEnum =
        CustomerStateEnum.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: CustomerStateEnum) {
        writer.I(value.rawValue)
    }
}
