/*
 * Defines a GraphQL query for a page of items inside one compilation, selected by id, offset and
 * first. Response parsing goes to CompilationAdapter6, imported under the
 * CompilationItemListAdapter alias, and variables are written by PageVariablesAdapter from the
 * query object itself. The includeResumePosition flag switches the resumePosition selection inside
 * CompilationItemCoverFragment. Data, Compilation, CompilationItem and OnCompilationItem mirror
 * the response nesting, ending in the cover fragment.
 */
package app.graphql.query

import app.graphql.adapter.CompilationAdapter6 as CompilationItemListAdapter
import app.graphql.adapter.PageVariablesAdapter
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import apollo.api.d1_2
import apollo.api.j1_2

/**
 * The property order here (id, offset, first) differs from the order of the document's first and
 * offset arguments, so positional construction has to follow this order.
 */
data class CompilationItemListQuery(
    val id: String,
    val offset: Int,
    val first: Int,
    val includeResumePosition: Boolean,
) : j1_2<CompilationItemListQuery.Data> {

    override fun name(): String = "CompilationItemListQuery"

    // Operation id
    override fun a(): String = "8badf996cd92698a85d72a9b901d965141e9c2baf74fe628e96c55db06b71a1a"

    // Query document
    override fun b(): String = QUERY_DOCUMENT

    override fun adapter(): pb.a_2<Data> = pb.b_2.d(CompilationItemListAdapter)

    override fun serializeVariables(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean,
    ) {
        PageVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        /**
         * compilation(id: $id) wraps compilationItems, so an unknown id shows up as a null
         * compilation in Data.
         */
        val QUERY_DOCUMENT: String
            get() = "query CompilationItemListQuery(\$id: ID!, \$offset: Int!, \$first: Int!, \$includeResumePosition: Boolean!) { compilation(id: \$id) { compilationItems(first: \$first, offset: \$offset) { __typename ... on CompilationItem { __typename ...CompilationItemCoverFragment } } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment CompilationItemCoverFragment on CompilationItem { id compilation { id markings title brands { id logo { url } title livestream { id agofCode title quality } logoOpacity path } path images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } } ageRating { __typename ...AgeRatingFragment } markings description endsAt genres { name type } images { accentColor type url } path resumePosition @include(if: \$includeResumePosition) { position } startsAt title video { id duration licenses { startDate endDate type } } tracking { __typename ...TrackingFragment } productPlacement licenseTypes }"
    }

    data class Data(
        val compilation: Compilation?,
    ) : d1_2.a_2

    /**
     * Individual list entries are nullable, so callers must skip or handle null items within a
     * page.
     */
    data class Compilation(
        val compilationItems: List<CompilationItem?>,
    )

    /**
     * onCompilationItem is non-null because the document's only inline fragment matches the
     * CompilationItem type itself.
     */
    data class CompilationItem(
        val __typename: String,
        val onCompilationItem: OnCompilationItem,
    )

    data class OnCompilationItem(
        val __typename: String,
        val compilationItemCoverFragment: CompilationItemCoverFragment,
    )
}
