/*
 * Converts a SolreTraLane to and from JSON. The lane holds a single "assets" list, and each
 * element of that list goes through TeaserItemAdapter. TeaserLaneAdapter calls fromJson once the
 * SolreTraLane type condition holds.
 */
package app.graphql.adapters2

import app.blocks.SolreTraBlockQuery

object AssetListAdapter : pb.a_2<SolreTraBlockQuery.SolreTraLane> {
    private val RESPONSE_NAMES = listOf(
        "assets"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SolreTraBlockQuery.SolreTraLane {
        var assets: List<SolreTraBlockQuery.SolreTraAsset?>? = null

        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(TeaserItemAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (assets == null) {
            pb.f_2.a(reader, "assets")
        }

        // Null entries are dropped here, so a list read as [A, null, B] becomes [A, B] and toJson
        // never writes those nulls back.
        return SolreTraBlockQuery.SolreTraLane(
            assets = assets.filterNotNull()
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: SolreTraBlockQuery.SolreTraLane) {
        writer.G("assets")
        pb.b_2.a(pb.b_2.b(pb.b_2.c(TeaserItemAdapter, true))).toJson(writer, customScalarAdapters, value.assets)
    }
}
