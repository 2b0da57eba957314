/*
 * Reads and writes ParentNode.Series1, whose only field is watchNext. In both directions that
 * field is handled by NodeAdapter, wrapped in pb.b_2.c with true and then in pb.b_2.b.
 */
package app.graphql.response

import app.graphql.response.ExtraParentOnAssetFragment as ParentNode

object WatchNextAdapter2 : pb.a_2<ParentNode.Series1> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ParentNode.Series1 {
        var watchNext: ParentNode.WatchNext4? = null
        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> watchNext = pb.b_2.b(pb.b_2.c(NodeAdapter, true)).fromJson(
                    reader, customScalarAdapters
                )
                else -> {
                    // Returning from inside the loop takes the place of the break and null check
                    // the other adapters use. No field is required, so an absent watchNext gives a
                    // Series1 with null.
                    return ParentNode.Series1(
                        watchNext = watchNext,
                    )
                }
            }
        }
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: ParentNode.Series1) {
        writer.G(RESPONSE_NAME_WATCH_NEXT)
        pb.b_2.b(pb.b_2.c(NodeAdapter, true)).toJson(writer, customScalarAdapters, value.watchNext)
    }

    private val RESPONSE_NAMES = listOf(RESPONSE_NAME_WATCH_NEXT, )
    const val RESPONSE_NAME_WATCH_NEXT = "watchNext"
}
