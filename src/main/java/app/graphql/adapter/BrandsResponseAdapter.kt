/*
 * Converts the brands field of a response to and from a Data value; fromJson and toJson both go
 * through the same nested adapter chain built around ChannelAdapter2.
 */
package app.graphql.adapter

import app.graphql.query.BrandsQuery.Brand
import app.graphql.query.BrandsQuery.Data

object BrandsResponseAdapter : pb.a_2<Data> {
    private val RESPONSE_NAMES = listOf("brands")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Data {
        var brands: List<Brand?>? = null
        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> brands = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(ChannelAdapter2, false, 1, null)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Null entries are dropped here, so a list read as [a, null, b] gives Data([a, b]), while
        // a missing brands key leaves the list null.
        return Data(brands?.filterNotNull())
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Data) {
        writer.G("brands")
        pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(ChannelAdapter2, false, 1, null)))).toJson(writer, customScalarAdapters, value.brands)
    }
}
