/*
 * Builds an InteractivityBlockQuery.OnInteractivityItem from a __typename field plus an asset
 * fragment that AssetFragmentAdapter reads from the same object. Reading takes two passes: one
 * scan for __typename, then a rewind and a full pass by the fragment adapter. Writing emits
 * __typename followed by the fragment adapter's output.
 */
package app.graphql.adapters2

import app.blocks.InteractivityBlockQuery.OnInteractivityItem
import app.graphql.response.AssetFragmentAdapter

object ContentItemAdapter3 : pb.a_2<OnInteractivityItem> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnInteractivityItem {
        var typename: String? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // Index 0 matches "__typename", the only entry in RESPONSE_NAMES. Any other return
                // stops the scan.
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the object from its start
        reader.z()
        val interactivityItemFragment = AssetFragmentAdapter.fromJson(reader, customScalarAdapters)
        // This check runs only after the fragment has been read. When __typename was never seen,
        // pb.f_2.a is called with the reader and the field name before the object is built.
        if (typename == null) pb.f_2.a(reader, "__typename")
        return OnInteractivityItem(
            typename = typename,
            interactivityItemFragment = interactivityItemFragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: OnInteractivityItem
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
        // No writer.G call precedes the fragment's output, so its fields follow __typename
        // directly.
        AssetFragmentAdapter.toJson(writer, customScalarAdapters, value.interactivityItemFragment)
    }
}
