/*
 * Reads and writes a HeroBlockQuery OnCompilation combining "__typename", an optional "watchNext"
 * and a compilation fragment. fromJson reads the two keys by index, calls reader.z(), and then has
 * ContentDetailsAdapter read the fragment from the same reader. toJson mirrors this, writing the
 * named fields first and the fragment last.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery.OnCompilation
import app.blocks.HeroBlockQuery.WatchNext1
import app.graphql.response.ContentDetailsAdapter

public object WatchNextAdapter : pb.a_2<OnCompilation> {
    private val RESPONSE_KEYS: List<String> = listOf("__typename", "watchNext")

    public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnCompilation {
        var typename: String? = null
        var watchNext: WatchNext1? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // watchNext is read through WatchNextAssetAdapter inside pb.b_2.d and pb.b_2.b. It
                // stays null if index 1 never comes up.
                1 -> watchNext =
                    pb.b_2.b(pb.b_2.d(WatchNextAssetAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Placed after the loop so both keys are handled before z() runs and ContentDetailsAdapter
        // reads the fragment.
        reader.z()

        val compilationFragment = ContentDetailsAdapter.fromJson(reader, customScalarAdapters)
        return OnCompilation(__typename = typename ?: pb.f_2.a(reader, "__typename"), watchNext = watchNext,
            _compilationFragment = compilationFragment)
    }

    public override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        `value`: OnCompilation,
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        writer.G("watchNext")
        pb.b_2.b(pb.b_2.d(WatchNextAssetAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.watchNext)

        // ContentDetailsAdapter gets no field name of its own, so its output lands directly after
        // "watchNext".
        ContentDetailsAdapter.toJson(writer, customScalarAdapters, value._compilationFragment)
    }
}
