package app.adapters

import app.graphql.ProductType2
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the ProductType2 enum (ProductWithVariants.type) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter09 : a_2<ProductType2> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ProductType2 =
        ProductType2.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ProductType2) {
        writer.I(value.rawValue)
    }
}
