/*
 * Reads and writes a live-block asset holding __typename and an optional onEpgEntry part.
 * LivestreamDataAdapter2 parses and writes that part. It is read only when the type check against
 * "EpgEntry" passes; otherwise onEpgEntry stays null.
 */
package app.graphql.adapters2

import app.blocks.LiveBlockQuery.Asset
import app.blocks.LiveBlockQuery.OnEpgEntry

object ItemTypenameAdapter : pb.a_2<Asset> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Asset {
        var typename: String? = null
        var onEpgEntry: OnEpgEntry? = null

        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // error() throws IllegalStateException, unlike the pb.f_2.a calls used for required fields
        // in the other adapters. It must run first because the type check below uses typename.
        if (typename == null) error("__typename was not found")

        // Only read the fragment when the type condition holds
        if (pb.n_2.c(pb.n_2.h("EpgEntry"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.z()
            onEpgEntry = LivestreamDataAdapter2.fromJson(reader, customScalarAdapters)
        }
        return Asset(__typename = typename, onEpgEntry = onEpgEntry)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Asset) {
        with(writer) {
            G("__typename")
            pb.b_2.a.toJson(this, customScalarAdapters, value.__typename)
            // The EpgEntry part is written only when present, mirroring the conditional read in
            // fromJson.
            value.onEpgEntry?.let { LivestreamDataAdapter2.toJson(this, customScalarAdapters, it) }
        }
    }
}
