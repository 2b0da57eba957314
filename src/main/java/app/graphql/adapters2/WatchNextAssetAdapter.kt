/*
 * Reads and writes HeroBlockQuery.WatchNext1, whose only value is the asset handled by a wrapped
 * TeaserTypeAltAdapter. It parallels AssetRefAdapter, with HeroBlockQuery.Asset2 in place of
 * Asset1.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery

object WatchNextAssetAdapter : pb.a_2<HeroBlockQuery.WatchNext1> {
    private val RESPONSE_NAMES = listOf("asset")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): HeroBlockQuery.WatchNext1 {
        var asset: HeroBlockQuery.Asset2? = null
        // No presence check follows the loop, so an absent asset yields a WatchNext1 holding null.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> asset = pb.b_2.b(pb.b_2.c(TeaserTypeAltAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return HeroBlockQuery.WatchNext1(
                asset
                )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: HeroBlockQuery.WatchNext1) {
        writer.G("asset")
        pb.b_2.b(pb.b_2.c(TeaserTypeAltAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
    }
}
