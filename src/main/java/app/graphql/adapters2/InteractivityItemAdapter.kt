/*
 * Reads an InteractivityBlockQuery.InteractivityAsset by taking __typename first. Only if pb.n_2.c
 * accepts it against the single name "InteractivityItem" does it rewind and let
 * ContentItemAdapter3 read the whole object. ContentItemAdapter3 scans the same object again for
 * __typename and its asset fragment. Writing emits __typename and then, when present,
 * ContentItemAdapter3's output for the OnInteractivityItem.
 */
package app.graphql.adapters2

import app.blocks.InteractivityBlockQuery.InteractivityAsset
import app.blocks.InteractivityBlockQuery.OnInteractivityItem

object InteractivityItemAdapter : pb.a_2<InteractivityAsset> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): InteractivityAsset {
        var typename: String? = null
        // onInteractivityItem stays null whenever the match below returns false.
        var onInteractivityItem: OnInteractivityItem? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws an IllegalStateException with "__typename was not found" when the field never
        // appeared before the loop ended.
        check(typename != null) {
            "__typename was not found"
        }

        if (pb.n_2.c(
                pb.n_2.h("InteractivityItem"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            // Rewind so the fragment adapter reads the object from its start
            reader.z()
            onInteractivityItem = ContentItemAdapter3.fromJson(reader, customScalarAdapters)
        }
        return InteractivityAsset(
            typename = typename,
            onInteractivityItem = onInteractivityItem
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: InteractivityAsset
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
        // A null onInteractivityItem skips the nested adapter, leaving __typename as the only
        // field written.
        if (value.onInteractivityItem != null) {
            ContentItemAdapter3.toJson(
                writer,
                customScalarAdapters,
                value.onInteractivityItem
            )
        }
    }
}
