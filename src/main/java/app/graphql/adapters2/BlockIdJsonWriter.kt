/*
 * Writes only the blockId of an InteractivityBlockQuery, passing the name to writer.G first.
 */
package app.graphql.adapters2

import app.blocks.InteractivityBlockQuery

object BlockIdJsonWriter {
    fun write(writer: tb.g_2, value: InteractivityBlockQuery, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
        writer.G("blockId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.blockId)
    }
}
