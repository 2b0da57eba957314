/*
 * Describes the paged GraphQL query for the current user's bookmarked brand ids, using first and
 * offset for paging and a required sort order. PaginationVariablesWriter writes the three
 * variables from this object, and the adapter from MeAdapter.obj() reads the response into Data.
 * Equality and hashing both use all three variables.
 */
package app.lorberio

import app.data.adapter.MeAdapter
import app.data.adapter.PaginationVariablesWriter
import app.graphql.BookmarkedBrandSortOrder
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.j1_2 as Query
import tb.g_2 as JsonWriter
import apollo.obj
import java.io.IOException

/**
 * All three variables are required in the query text (Int! and BookmarkedBrandSortOrder!), so none
 * of them is wrapped in Optional.
 */
class GetFavoriteChannelsQuery(
    val first: Int,
    val offset: Int,
    val sortOrder: BookmarkedBrandSortOrder
) : Query<GetFavoriteChannelsQuery.Data> {
    override fun adapter(): Adapter<Data> = MeAdapter.obj()

    override fun document(): String = Companion.document()

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is GetFavoriteChannelsQuery) return false
        if(first != other.first) return false
        if(offset != other.offset) return false
        if(sortOrder != other.sortOrder) return false
        return true
    }

    /**
     * Example: first = 20 and offset = 40 give 20 * 31 + 40 = 660, then 660 * 31 plus the sort
     * order's hash.
     */
    override fun hashCode(): Int {
        var result = first
        result = result * 31 + offset
        result = result * 31 + sortOrder.hashCode()
        return result
    }

    override fun name(): String = "getFavoriteChannels"

    override fun id(): String = "a88fa7cc91635cd1ad445a1ee2d14072135a4b0ce44f4f3b43f1cc78cadf1337"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: kotlin.Boolean
    ) {
        PaginationVariablesWriter.write(writer,this,customScalarAdapters,withDefaultValues)
    }

    override fun toString(): String =
        "GetFavoriteChannelsQuery(first=$first, offset=$offset, sortOrder=$sortOrder)"

    data class Data(
        val me: Me?
    ) : Query.Data {
    }

    /**
     * me, the id list and the single ids inside it can all be null.
     */
    data class Me(
        val bookmarkedBrandIds: List<String?>?
    ) {
    }

    companion object {
        fun document(): String = "query getFavoriteChannels(\$first: Int!, \$offset: Int!, \$sortOrder: BookmarkedBrandSortOrder!) { me { bookmarkedBrandIds(first: \$first, offset: \$offset, sortOrder: \$sortOrder) } }"
    }
}
