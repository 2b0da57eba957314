/*
 * Converts BrandsQuery.ExternalIds to and from JSON using four optional String fields, none of
 * which is checked for presence.
 */
package app.graphql.adapter

import app.graphql.query.BrandsQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ServiceIdsAdapter : a_2<BrandsQuery.ExternalIds> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): BrandsQuery.ExternalIds {
        var ait: String? = null
        var onId: String? = null
        var tsId: String? = null
        var scvId: String? = null

        while (true) {
            when (reader.b2(FIELD_NAMES)) {
                0 -> ait = b_2.i.fromJson(reader, customScalarAdapters)
                1 -> onId = b_2.i.fromJson(reader, customScalarAdapters)
                2 -> tsId = b_2.i.fromJson(reader, customScalarAdapters)
                // The local is spelled scvId but holds the value of the "svcId" key (index 3). It
                // is passed as the svcId constructor argument.
                3 -> scvId = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Keys that never appear leave their argument null, so an object with only "ait" gives
        // null onId, tsId and svcId.
        return BrandsQuery.ExternalIds(ait = ait, onId = onId, tsId = tsId, svcId = scvId)
    }

    /**
     * All four keys are written on every call, including null ones.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: BrandsQuery.ExternalIds) {
        writer.G("ait")
        b_2.i.toJson(writer, customScalarAdapters, value.ait)
        writer.G("onId")
        b_2.i.toJson(writer, customScalarAdapters, value.onId)
        writer.G("tsId")
        b_2.i.toJson(writer, customScalarAdapters, value.tsId)
        writer.G("svcId")
        b_2.i.toJson(writer, customScalarAdapters, value.svcId)
    }

    private val FIELD_NAMES = listOf("ait", "onId", "tsId", "svcId")
}
