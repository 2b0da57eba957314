/*
 * Writes only the id and itemCount fields of a PlaylistBlockQuery, in that order, each preceded by
 * its key, and hands customScalarAdapters to each field's writer.
 */
package app.graphql.adapters2

import apollo.api.b_2
import apollo.api.e0_2
import app.blocks.PlaylistBlockQuery
import tb.g_2

object ItemIdCountAdapter {

    /**
     * Writer only, with no matching reader.
     */
    fun toJson(writer: g_2, value: PlaylistBlockQuery, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("itemCount")
        b_2.b.toJson(writer, customScalarAdapters, value.itemCount)
    }
}
