/*
 * Converts the current time range of the EPG grid navigation query to and from
 * EpgGridNavigationQuery.Current, holding both from and to as Long timestamps.
 */
package app.graphql.adapter

import app.graphql.TimestampType
import app.graphql.query.EpgGridNavigationQuery

object RangeAdapter2 : pb.a_2<EpgGridNavigationQuery.Current> {
    private val RESPONSE_NAMES = listOf("from", "to")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): EpgGridNavigationQuery.Current {
        var _from: Long? = null
        var _to: Long? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // Both bounds use the adapter chosen from customScalarAdapters for
                // TimestampType.type, the same one toJson uses.
                0 -> _from = pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
                1 -> _to = pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither bound is required, and nothing checks that from precedes to. Input with only
        // "from" gives Current(from, to = null).
        return EpgGridNavigationQuery.Current(
                from = _from,
                to = _to,
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: EpgGridNavigationQuery.Current) {
        writer.G("from")
        pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.from)
        writer.G("to")
        pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters, value.to)
    }
}
