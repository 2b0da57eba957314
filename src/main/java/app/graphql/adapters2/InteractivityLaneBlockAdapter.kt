/*
 * Reads and writes InteractivityBlockQuery.InteractivityBlockData through its single "block"
 * field. The nested object goes to InteractivityLaneAdapter, wrapped by pb.b_2.c with a true flag
 * and then by pb.b_2.b. block stays null when the field never comes up before the loop ends.
 */
package app.graphql.adapters2

import app.blocks.InteractivityBlockQuery.InteractivityBlockContent
import app.blocks.InteractivityBlockQuery.InteractivityBlockData

object InteractivityLaneBlockAdapter : pb.a_2<InteractivityBlockData> {
    private val RESPONSE_NAMES = listOf(
        "block"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): InteractivityBlockData {
        var block: InteractivityBlockContent? = null
        // Any return from reader.b2 other than 0, the index of "block", ends the loop.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> block = pb.b_2.b(pb.b_2.c(InteractivityLaneAdapter, true))
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return InteractivityBlockData(
            block = block,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: InteractivityBlockData
    ) {
        writer.G("block")
        // Uses the same wrapper chain and true flag as fromJson.
        pb.b_2.b(pb.b_2.c(InteractivityLaneAdapter, true))
            .toJson(writer, customScalarAdapters, value.block)
    }
}
