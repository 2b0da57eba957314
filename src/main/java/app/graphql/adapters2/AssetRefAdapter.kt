/*
 * Maps one keyed entry to HeroBlockQuery.WatchNext and back, and both directions build the same
 * wrapper chain around TeaserTypeAdapter, so read and write stay symmetric.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery

/**
 * Reads the single optional "asset" field via TeaserTypeAdapter. WatchNextAssetAdapter is the counterpart,
 * using TeaserTypeAltAdapter and different result types.
 */
object AssetRefAdapter : pb.a_2<HeroBlockQuery.WatchNext> {
    private val RESPONSE_NAMES = listOf("asset")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): HeroBlockQuery.WatchNext {
        var asset: HeroBlockQuery.Asset1? = null
        // The loop ends on any index other than 0. If the asset key never matches, asset stays
        // null and the object is still built, because no presence check follows.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> asset = pb.b_2.b(pb.b_2.c(TeaserTypeAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return HeroBlockQuery.WatchNext(
                asset
                )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: HeroBlockQuery.WatchNext) {
        writer.G("asset")
        pb.b_2.b(pb.b_2.c(TeaserTypeAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
    }
}
