/*
 * Converts one resume entry between JSON and ContinueWatchingQuery.ResumeItem. The entry holds an
 * Int position, a timestamp handled by the custom scalar adapter registered for
 * DateScalarAdapters.type, and an asset handled by ContentItemAdapter. fromJson accepts the fields
 * in any order. toJson always writes them in the order position, timestamp, asset.
 */
package graphql.resume

import app.continuewatching.ContinueWatchingQuery
import app.graphql.DateScalarAdapters
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ResumePositionAdapter : a_2<ContinueWatchingQuery.ResumeItem> {

    /**
     * The when branches 0, 1 and 2 in fromJson follow this list's order, so reordering it swaps
     * which field gets which value.
     */
    private val resumePositionFieldNames = listOf("position", "timestamp", "asset")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
            ContinueWatchingQuery.ResumeItem {

        var position: Int? = null
        var timestamp: Long? = null
        var asset: ContinueWatchingQuery.Asset? = null

        loop@ while (true) {
            // Any result other than 0, 1 or 2 ends the loop; a repeated field overwrites its
            // earlier value.
            when (reader.b2(resumePositionFieldNames)) {
                0 -> position = b_2.b.fromJson(reader, customScalarAdapters)
                1 -> timestamp = b_2.b(
                    customScalarAdapters.h(DateScalarAdapters.type)
                ).fromJson(reader, customScalarAdapters) as Long?

                2 -> asset = b_2.b(
                    b_2.c(
                        ContentItemAdapter, true
                    )
                ).fromJson(reader, customScalarAdapters) as ContinueWatchingQuery.Asset?

                else -> break@loop
            }
        }

        // Only position is required; timestamp and asset may remain null.
        if (position == null) {
            pb.f_2.a(reader, "position")
        }
        return ContinueWatchingQuery.ResumeItem(
            position = position,
            timestamp = timestamp,
            asset = asset
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2,
                        value: ContinueWatchingQuery.ResumeItem) {

        writer.G("position")
        b_2.b.toJson(writer, customScalarAdapters, value.position)

        writer.G("timestamp")
        b_2.b(
            customScalarAdapters.h(DateScalarAdapters.type)
        ).toJson(writer, customScalarAdapters, value.timestamp)

        writer.G("asset")
        b_2.b(
            b_2.c(
                ContentItemAdapter, true
            )
        ).toJson(writer, customScalarAdapters, value.asset)
    }
}
