/*
 * Reads a SolreTra block by its __typename, and also reads the lane's asset list through
 * AssetListAdapter when the SolreTraLane condition holds. toJson writes the name and then the lane
 * if one is present. BlockListAdapter uses this adapter for its block field.
 */
package app.graphql.adapters2

import app.blocks.SolreTraBlockQuery

object TeaserLaneAdapter : pb.a_2<SolreTraBlockQuery.BlockOnSolreTraLane> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SolreTraBlockQuery.BlockOnSolreTraLane {
        var __typename: String? = null
        var onSolreTraLane: SolreTraBlockQuery.SolreTraLane? = null

        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename, check throws IllegalStateException("__typename was not found")
        // before the type test runs.
        check(__typename != null) {
            "__typename was not found"
        }

        // onSolreTraLane stays null unless this condition holds for __typename. toJson writes the
        // lane fields only when it is non-null.
        if (pb.n_2.c(pb.n_2.h("SolreTraLane"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            // read the same object again for the type-specific fields
            reader.z()
            onSolreTraLane = AssetListAdapter.fromJson(reader, customScalarAdapters)
        }

        // When the condition fails for a type name X, the result carries only that name:
        // BlockOnSolreTraLane(__typename = X, onSolreTraLane = null).
        return SolreTraBlockQuery.BlockOnSolreTraLane(
            __typename = __typename,
            onSolreTraLane = onSolreTraLane
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: SolreTraBlockQuery.BlockOnSolreTraLane) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        if (value.onSolreTraLane != null) {
            AssetListAdapter.toJson(writer, customScalarAdapters, value.onSolreTraLane)
        }
    }
}
