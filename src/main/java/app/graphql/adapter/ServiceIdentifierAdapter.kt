/*
 * Converts the ExternalIds of WatchNextQuery, four string fields named ait, onId, tsId and svcId,
 * to and from JSON. fromJson reads them by index into local vars, and toJson writes them back in
 * the same order.
 */
package app.graphql.adapter

import app.graphql.query.WatchNextQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ServiceIdentifierAdapter : a_2<WatchNextQuery.ExternalIds> {
    private val RESPONSE_NAMES: List<String> = listOf("ait", "onId", "tsId", "svcId")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): WatchNextQuery.ExternalIds {
        var ait: String? = null
        var onId: String? = null
        var tsId: String? = null
        var svcId: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> ait = b_2.i.fromJson(reader, customScalarAdapters)
                1 -> onId = b_2.i.fromJson(reader, customScalarAdapters)
                2 -> tsId = b_2.i.fromJson(reader, customScalarAdapters)
                3 -> svcId = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // None of the four fields is checked after the loop, so any absent one becomes null in
        // ExternalIds, and a key seen twice keeps its last value.
        return WatchNextQuery.ExternalIds(ait, onId, tsId, svcId)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: WatchNextQuery.ExternalIds) {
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
