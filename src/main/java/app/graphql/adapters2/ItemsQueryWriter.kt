/*
 * Passes the three values of a HeroBlockQuery to the writer in order: blockId, itemsCount, then
 * includeClips. Each key is followed by the pb.b_2 member used for its value.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery

object ItemsQueryWriter {
    fun writeTo(
        writer: tb.g_2,
        value: HeroBlockQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {

        writer.G("blockId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.blockId)
        writer.G("itemsCount")
        pb.b_2.b.toJson(writer, customScalarAdapters, value.itemsCount)
        writer.G("includeClips")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.includeClips)
    }
}
