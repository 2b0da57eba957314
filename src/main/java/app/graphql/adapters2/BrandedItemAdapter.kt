/*
 * Reads and writes a LivestreamEntry from three keys: id, type and brand. They are collected in
 * one loop and written back in the same order, with type going through LivestreamTypeAdapter and
 * brand through ChannelAdapter.
 */
package app.graphql.adapters2

import app.blocks.Top10BlockAssetsQuery.Brand as Brand2
import app.blocks.Top10BlockAssetsQuery.Livestream1 as LivestreamEntry
import app.graphql.LivestreamType
import app.adapters.LivestreamTypeAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Adapter implementation for [LivestreamEntry].
 */
object BrandedItemAdapter : a_2<LivestreamEntry> {
    private val responseKeys = listOf(
        "id",
        "type",
        "brand",
    )

    /**
     * id is the only field with a fallback: when the loop never set it, pb.f_2.a(reader, "id")
     * supplies the value. A missing type or brand stays null.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): LivestreamEntry {
        var id: String? = null
        var type: LivestreamType? = null
        var brand: Brand2? = null

        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> type = b_2.b(LivestreamTypeAdapter).fromJson(reader, customScalarAdapters)
                // The brand chain wraps ChannelAdapter with the false flag inside b_2.b. toJson
                // uses the identical chain for brand, so the two must change together.
                2 -> brand = b_2.b(b_2.c(ChannelAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return LivestreamEntry(
            id = id ?: pb.f_2.a(reader, "id"),
            type = type,
            brand = brand,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: LivestreamEntry) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("type")
        b_2.b(LivestreamTypeAdapter).toJson(writer, customScalarAdapters, value.type)
        writer.G("brand")
        b_2.b(b_2.c(ChannelAdapter, false)).toJson(writer, customScalarAdapters, value.brand)
    }
}
