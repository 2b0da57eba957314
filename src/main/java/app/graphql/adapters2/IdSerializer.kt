/*
 * Writes the id of a GenreBlockQuery under the key "id", passing it through pb.b_2.a.
 */
package app.graphql.adapters2

import app.blocks.GenreBlockQuery

object IdSerializer {
    fun write(writer: tb.g_2, value: GenreBlockQuery, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    }
}
