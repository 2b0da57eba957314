/*
 * Reads and writes an OnHeroLane made of two required fields. fromJson fills id and a list of
 * assets, with each asset going through AssetAdapter inside a nested wrapper chain. toJson writes
 * the same two keys back in the same order.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery.OnHeroLane

object CollectionDataAdapter : pb.a_2<OnHeroLane> {
    private val RESPONSE_NAMES = listOf("id", "assets")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnHeroLane {
        var id: String? = null
        var assets: List<app.blocks.HeroBlockQuery.Asset?>? = null

        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES, so 0 is "id" and 1 is "assets". Any
            // other result ends the loop, so reordering the list means renumbering these branches.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // Keep this wrapper chain around AssetAdapter identical to the one in toJson so
                // that both directions treat the list alike.
                1 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(AssetAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) {
            pb.f_2.a(reader, "id")
        }
        if (assets == null) {
            pb.f_2.a(reader, "assets")
        }
        return OnHeroLane(id, assets)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnHeroLane) {
        with(writer) {
            G("id")
            pb.b_2.a.toJson(this, customScalarAdapters, value.id)
            G("assets")
            pb.b_2.a(pb.b_2.b(pb.b_2.c(AssetAdapter, true))).toJson(this, customScalarAdapters, value.assets)
        }
    }
}
