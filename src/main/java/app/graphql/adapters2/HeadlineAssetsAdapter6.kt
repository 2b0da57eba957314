/*
 * Reads and writes FeaturedBlockQuery.OnFeaturedLane, imported as FeaturedLane, from its
 * "headline" and "assets" fields. Each asset is handled by SearchResultAdapter inside three nested
 * pb.b_2 wrappers, and the same chain is used in both directions. headline may stay null, while a
 * missing assets field leads to a pb.f_2.a call before construction.
 */
package app.graphql.adapters2

import app.blocks.FeaturedBlockQuery.OnFeaturedLane as FeaturedLane

import app.blocks.FeaturedBlockQuery.Asset as Compilation
import app.blocks.FeaturedBlockQuery.OnFeaturedLane

object HeadlineAssetsAdapter6 : pb.a_2<FeaturedLane> {
    private val RESPONSE_NAMES = listOf(
        "headline",
        "assets"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): FeaturedLane {
        // Returns 0 and 1 from reader.b2 match "headline" and "assets" in RESPONSE_NAMES. Any
        // other value stops the loop.
        var headline: String? = null
        var assets: List<Compilation?>? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                1 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(SearchResultAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only assets is checked here. headline is passed on even when it is still null.
        if (assets == null) pb.f_2.a(reader, "assets")
        // assets is typed List<Compilation?>, so null entries are kept exactly as read.
        return FeaturedLane(
            headline = headline,
            assets = assets,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: FeaturedLane
    ) {
        writer.G("headline")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)

        writer.G("assets")
        pb.b_2.a(pb.b_2.b(pb.b_2.c(SearchResultAdapter, true)))
            .toJson(writer, customScalarAdapters, value.assets)
    }
}
