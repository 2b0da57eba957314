/*
 * Reads InteractivityBlockQuery.InteractivityBlockContent by taking __typename and checking it
 * against "InteractivityLane" through pb.n_2.c. On a match it rewinds so PersonalizedBlockAdapter
 * can read the full object as an OnInteractivityLane; on no match the lane stays null. toJson
 * writes __typename and delegates to PersonalizedBlockAdapter only for a non-null lane.
 */
package app.graphql.adapters2

import app.blocks.InteractivityBlockQuery.InteractivityBlockContent
import app.blocks.InteractivityBlockQuery.OnInteractivityLane

object InteractivityLaneAdapter : pb.a_2<InteractivityBlockContent> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): InteractivityBlockContent {
        var typename: String? = null
        // Stays null unless the "InteractivityLane" match below returns true.
        var onInteractivityLane: OnInteractivityLane? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing __typename throws an IllegalStateException before any match is tried.
        check(typename != null) {
            "__typename was not found"
        }

        // Passes customScalarAdapters.c and .d together with the typename and a trailing null.
        // Only a true result leads to the nested read.
        if (pb.n_2.c(pb.n_2.h("InteractivityLane"),
                customScalarAdapters.c, typename, customScalarAdapters.d, null,
            )) {
            // Rewind so the fragment adapter reads the object from its start
            reader.z()
            onInteractivityLane = PersonalizedBlockAdapter.fromJson(reader, customScalarAdapters)
        }
        return InteractivityBlockContent(
            typename = typename,
            onInteractivityLane = onInteractivityLane
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: InteractivityBlockContent
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
        // For a null lane, nothing follows __typename.
        if (value.onInteractivityLane != null) {
            PersonalizedBlockAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onInteractivityLane
            )
        }
    }
}
