/*
 * Reads and writes the Extra case: the loop fills `__typename`, then reader.z() and
 * CatalogItemAdapter supply the extra fragment, and toJson writes the type name before
 * CatalogItemAdapter's output.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import app.graphql.response.CatalogItemAdapter
import apollo.api.e0_2

/** Adapts the `Extra` case of [ContentItemDetailsAdapter]: `__typename` plus the extra fragment
 read from the same object. */
object ExtraItemAdapter : pb.a_2<BlockGridQuery.OnExtra> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.OnExtra {
        var __typename: String? = null
        // A repeated result 0 overwrites the type name; any other result ends the loop, which may
        // leave it null for the elvis fallback below.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.z()
        val extraFragment = CatalogItemAdapter.fromJson(reader, customScalarAdapters)
        return BlockGridQuery.OnExtra(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            _extraFragment = extraFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: BlockGridQuery.OnExtra) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // There is no null check because fromJson always sets _extraFragment from
        // CatalogItemAdapter.
        CatalogItemAdapter.toJson(writer, customScalarAdapters, value._extraFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
