/*
 * Describes a GraphQL query that looks up one block by its id and returns its headline and id. The
 * companion constants supply the operation id and the query text. Variable serialization is handed
 * to IdVariablesAdapter, and the adapter from BlockAdapter2 turns the response into Data.
 */
package app.graphql.query

import app.graphql.adapter.BlockAdapter2
import app.graphql.adapter.IdVariablesAdapter
import java.io.IOException
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

@Suppress("ClassName", "EnumEntryName", "SpellCheckingInspection")
data class GetLaneTitleQuery(val id: String) : j1_2<GetLaneTitleQuery.Data> {

    override fun a(): String = OPERATION_ID

    override fun adapter(): a_2<Data> = BlockAdapter2.d()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        IdVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun name() = "GetLaneTitle"

    override fun b() = QUERY_DOCUMENT

    /**
     * Only headline may be null; id is always present in a parsed Block.
     */
    data class Block(
        val headline: String?,
        val id: String
    )

    data class Data(
        val block: Block?
    ) : d1_2.a_2

    companion object {
        const val OPERATION_ID = "d470075df85ff34401e84cff43a0aaee3b605ca855d521ec435db5c6703e7f06"
        /**
         * The backslash before each dollar sign keeps Kotlin from reading the GraphQL variable as
         * a string template.
         */
        const val QUERY_DOCUMENT = "query GetLaneTitle(\$id: String!) { block(id: \$id) { headline id } }"
    }
}
