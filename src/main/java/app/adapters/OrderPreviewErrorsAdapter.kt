package app.adapters

import app.graphql.OrderPreviewError
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the OrderPreviewError enum (ErrorOrderPreviewResult.code) by its raw value; an unknown value gives UNKNOWN__.
 */
object OrderPreviewErrorsAdapter : a_2<OrderPreviewError> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): OrderPreviewError =
        OrderPreviewError.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: OrderPreviewError) {
        writer.I(value.rawValue)
    }
}
