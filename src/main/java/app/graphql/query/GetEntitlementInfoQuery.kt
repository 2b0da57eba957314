/*
 * Defines the getEntitlementInfo query. ContentVariablesAdapter writes contentId and contentType
 * as its variables, and EntitlementInfoAdapter parses the response into Data, whose single field
 * holds the entitlement result.
 */
package app.graphql.query

import app.graphql.EntitlementInfoContentType
import app.graphql.adapter.ContentVariablesAdapter
import app.graphql.adapter.EntitlementInfoAdapter
import apollo.api.d1_2
import apollo.api.j1_2

data class GetEntitlementInfoQuery(
    val contentId: String,
    val contentType: EntitlementInfoContentType,
) : j1_2<GetEntitlementInfoQuery.Data> {
    // operation id
    override fun a(): String = ID

    override fun name(): String = NAME

    // operation document
    override fun b(): String = Query.document

    // wraps the response adapter with its default options
    override fun adapter(): pb.a_2<Data> = pb.b_2.d(EntitlementInfoAdapter, false, 1, null)

    /**
     * Passes this query, the writer and both options straight to ContentVariablesAdapter, and
     * writes nothing here itself.
     */
    override fun serializeVariables(writer: tb.g_2, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
        ContentVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val entitlementInfo: EntitlementInfo?,
    ) : d1_2.a_2

    companion object Query {
        const val ID = "d5ac6578c06d3821cdd2f4b7dbd8d4a09eb74f45c9144eccf4d3e6ecc37e72af"
        const val NAME = "getEntitlementInfo"
      /**
       * Both variables are required (ID! and an enum with !), which matches the two non-null
       * constructor properties.
       */
      val document = "query getEntitlementInfo(${'$'}contentId: ID!, ${'$'}contentType: EntitlementInfoContentType!) { entitlementInfo(contentId: ${'$'}contentId, contentType: ${'$'}contentType) { contentId errorCode errorMessage isEntitled } }"
    }

    /**
     * Every field is nullable, so an absent isEntitled arrives as null rather than false, and
     * callers must decide how to treat it.
     */
    data class EntitlementInfo(
        val contentId: String?,
        val errorCode: String?,
        val errorMessage: String?,
        val isEntitled: Boolean?,
    )
}
