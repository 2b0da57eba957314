/*
 * Describes a GraphQL query that fetches the item following a given compilation item, shaped by
 * CompilationItemCoverFragment. The includeResumePosition flag drives an @include directive, so
 * resumePosition is selected only when the flag is true. ResumeInputAdapter.writeInput writes both
 * variables, and CompilationItemDataAdapter.d() supplies the parser for responses. Equality and
 * hashing use both properties, so the same id with a different flag gives a distinct query.
 */
package app.graphql.query

import app.graphql.adapter.CompilationItemDataAdapter
import app.graphql.adapter.ResumeInputAdapter
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import java.io.IOException
import apollo.api.d
import apollo.api.d1_2
import apollo.api.j1_2

/**
 * Both values are sent as variables, $id and $includeResumePosition, which the query text declares
 * as non-null.
 */
class GetNextCompilationQuery(
    val id: String,
    val includeResumePosition: Boolean,
) : j1_2<GetNextCompilationQuery.Data> {

    data class Data(
        val compilationItem: CompilationItem?,
    ) : d1_2.a_2

    data class CompilationItem(
        val nextCompilationItem: NextCompilationItem?,
    )

    /**
     * The whole selection for the next item comes through the fragment, with __typename kept next
     * to it.
     */
    data class NextCompilationItem(
        val __typename: String,
        val compilationItemCoverFragment: CompilationItemCoverFragment,
    )

    override fun b(): String = OPERATION_DOCUMENT

    override fun a(): String = "ea9b443e0ca1eb2409d9f43968883849f873b2df7f17acaaf00e5fe952ae85c9"

    @Throws(IOException::class)
    override fun serializeVariables(writer: tb.g_2, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
        // This step must write both id and includeResumePosition, because the document requires
        // each variable.
        ResumeInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): pb.a_2<Data> = CompilationItemDataAdapter.d()

    override fun name(): String = "getNextCompilationQuery"

    companion object {
        /**
         * With includeResumePosition set to false, the server omits resumePosition from the
         * response.
         */
        val OPERATION_DOCUMENT: String
            get() = """query getNextCompilationQuery(${'$'}id: ID!, ${'$'}includeResumePosition: Boolean!) { compilationItem(id: ${'$'}id) { nextCompilationItem { __typename ...CompilationItemCoverFragment } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment CompilationItemCoverFragment on CompilationItem { id compilation { id markings title brands { id logo { url } title livestream { id agofCode title quality } logoOpacity path } path images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } } ageRating { __typename ...AgeRatingFragment } markings description endsAt genres { name type } images { accentColor type url } path resumePosition @include(if: ${'$'}includeResumePosition) { position } startsAt title video { id duration licenses { startDate endDate type } } tracking { __typename ...TrackingFragment } productPlacement licenseTypes }"""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetNextCompilationQuery) return false
        if (id != other.id) return false
        if (includeResumePosition != other.includeResumePosition) return false
        return true
    }
    override fun hashCode(): Int {
      var result = id.hashCode()
      // On the JVM, Boolean.hashCode() gives 1231 for true and 1237 for false. For an id hash h,
      // the result is therefore 31h+1231 when the flag is true and 31h+1237 when it is false.
      result = 31 * result + includeResumePosition.hashCode()
      return result
    }

    override fun toString(): String =
        "GetNextCompilationQuery(id=$id, includeResumePosition=$includeResumePosition)"
}
