/*
 * Describes a GraphQL query that takes a compilation item id and asks for the item that follows
 * it. For that next item it requests the title, the product placement flag, the age rating, the
 * resume position, the video id and duration, tracking data, the primary image URL and details of
 * the compilation. The query text is kept in OPERATION_DOCUMENT and returned by b().
 * serializeVariables passes the writing of the id variable to IdSerializer, and adapter() returns
 * the converter from CompilationItemDataAdapter3 that turns responses into the nested data
 * classes. Equality and hashing depend on id alone.
 */
package app.graphql.query

import adapter.CompilationFragment
import app.graphql.adapter.CompilationItemDataAdapter3
import app.graphql.adapter.IdSerializer
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.ResumePositionFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment
import java.io.IOException
import apollo.api.d
import apollo.api.d1_2
import apollo.api.j1_2

/**
 * The id is the only input and is sent as the query's $id variable, so two instances with the same
 * id ask for the same data.
 */
class GetNextCompilationItemNewPlayerQuery(
    val id: String,
) : j1_2<GetNextCompilationItemNewPlayerQuery.Data> {

    /**
     * The field is nullable, as is nextCompilationItem below it, so callers must check for null at
     * both levels before reading item fields.
     */
    data class Data(
        val compilationItem: CompilationItem?,
    ) : d1_2.a_2

    data class CompilationItem(
        val nextCompilationItem: NextCompilationItem?,
    )

    /**
     * Only id and title are non-null; every other selected field may be absent and is nullable
     * here.
     */
    data class NextCompilationItem(
        val id: String,
        val title: String,
        val productPlacement: Boolean?,
        val ageRating: AgeRating?,
        val resumePosition: ResumePosition?,
        val video: Video?,
        val tracking: Tracking?,
        val stillImage: StillImage?,
        val compilation: Compilation?,
    )

    /**
     * Each fragment-backed wrapper pairs the concrete __typename with the fragment's data,
     * matching the "__typename ...Fragment" selections in the query text.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment,
    )

    data class ResumePosition(
        val __typename: String,
        val resumePositionFragment: ResumePositionFragment,
    )

    data class Video(
        val id: String,
        val duration: Int?,
    )

    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment,
    )

    /**
     * This holds the URL of the image selected as image(type: PRIMARY) under the alias stillImage.
     */
    data class StillImage(
        val url: String,
    )

    data class Compilation(
        val __typename: String,
        val compilationFragment: CompilationFragment,
    )

    override fun b(): String = OPERATION_DOCUMENT

    override fun a(): String = "51886ebdf15860c3404960e6f84c70c163a7729337f586799856294c752ab882"

    @Throws(IOException::class)
    override fun serializeVariables(writer: tb.g_2, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
        IdSerializer.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): pb.a_2<Data> = CompilationItemDataAdapter3.d()

    /**
     * This returns the same operation name that the query text declares.
     */
    override fun name(): String = "getNextCompilationItemNewPlayer"

    companion object {
        /**
         * This is a getter, so the string is built on each access. In a raw string, ${'$'}
         * produces a literal dollar sign, which keeps $id from being read as Kotlin interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() = """query getNextCompilationItemNewPlayer(${'$'}id: ID!) { compilationItem(id: ${'$'}id) { nextCompilationItem { id title productPlacement ageRating { __typename ...AgeRatingFragment } resumePosition { __typename ...ResumePositionFragment } video { id duration } tracking { __typename ...TrackingFragment } stillImage: image(type: PRIMARY) { url } compilation { __typename ...CompilationFragment } } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment ResumePositionFragment on ResumePosition { position watchedPercentage }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment CompilationFragment on Compilation { title id brands { title logo { url } path } genres { name } titleImage: image(type: ART_LOGO) { url } image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } stillImage: image(type: PRIMARY) { url } genres { name } features }"""
    }

    /**
     * Only id is compared, which matches hashCode() and keeps equal queries in the same hash
     * bucket.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetNextCompilationItemNewPlayerQuery) return false
        if (id != other.id) return false
        return true
    }
    override fun hashCode(): Int {
      var result = id.hashCode()
      return result
    }

    override fun toString(): String = "GetNextCompilationItemNewPlayerQuery(id=$id)"
}
