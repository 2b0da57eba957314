/*
 * Converts the ExternalIds of GetEpgLivestreamsQuery, which holds four string identifiers: ait,
 * onId, tsId and svcId. All four use b_2.i in both directions, and none is checked after the read
 * loop, so any of them can be absent from the input and become null.
 */
package app.graphql.adapter

import app.graphql.query.GetEpgLivestreamsQuery.ExternalIds
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * GraphQL response adapter for [ExternalIds].
 */
object ServiceIdAdapter : a_2<ExternalIds> {
    /**
     * Branch indexes 0 to 3 in fromJson follow this order, and toJson writes the names in the same
     * sequence.
     */
    private val FIELD_NAMES = listOf("ait", "onId", "tsId", "svcId")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ExternalIds {
        var ait: String? = null
        var onId: String? = null
        var tsId: String? = null
        var svcId: String? = null

        while (true) {
          when (reader.b2(FIELD_NAMES)) {
            0 -> ait = b_2.i.fromJson(reader, customScalarAdapters)
            1 -> onId = b_2.i.fromJson(reader, customScalarAdapters)
            2 -> tsId = b_2.i.fromJson(reader, customScalarAdapters)
            3 -> svcId = b_2.i.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Values pass through as read; for example, tsId stays null if the input never supplied
        // it, while the other three keep their strings.
        return ExternalIds(
          ait = ait,
          onId = onId,
          tsId = tsId,
          svcId = svcId
        )
    }

    /**
     * Each of the four names is passed to writer.G with its value, null or not, in FIELD_NAMES
     * order.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ExternalIds) {
        writer.G("ait")
        b_2.i.toJson(writer, customScalarAdapters, value.ait)
        writer.G("onId")
        b_2.i.toJson(writer, customScalarAdapters, value.onId)
        writer.G("tsId")
        b_2.i.toJson(writer, customScalarAdapters, value.tsId)
        writer.G("svcId")
        b_2.i.toJson(writer, customScalarAdapters, value.svcId)
    }
}
