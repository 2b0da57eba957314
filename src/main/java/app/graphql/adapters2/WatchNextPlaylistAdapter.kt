/*
 * Reads and writes a hero-block series. The loop reads __typename and an optional watchNext value
 * through AssetRefAdapter. TitleAdapter then parses the series fragment unconditionally. toJson
 * writes the two keys and then TitleAdapter's output for value._seriesFragment, in the same order
 * fromJson reads them.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery.OnSeries
import app.blocks.HeroBlockQuery.WatchNext
import app.graphql.response.TitleAdapter

object WatchNextPlaylistAdapter : pb.a_2<OnSeries> {
    private val RESPONSE_NAMES = listOf("__typename", "watchNext")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnSeries {
        var typename: String? = null
        var watchNext: WatchNext? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // The AssetRefAdapter chain here must match the one in toJson. watchNext has no
                // presence check, so a missing field leaves it null.
                1 -> watchNext = pb.b_2.b(pb.b_2.c(AssetRefAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the fragment from the same object again
        reader.z()
        val seriesFragment = TitleAdapter.fromJson(reader, customScalarAdapters)
        // Only __typename is checked, and only after TitleAdapter has already consumed the
        // fragment.
        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return OnSeries(typename, watchNext, seriesFragment)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnSeries) {
        with(writer) {
            G("__typename")
            pb.b_2.a.toJson(this, customScalarAdapters, value.__typename)
            G("watchNext")
            pb.b_2.b(pb.b_2.c(AssetRefAdapter)).toJson(this, customScalarAdapters, value.watchNext)
            TitleAdapter.toJson(writer, customScalarAdapters, value._seriesFragment)
        }
    }
}
