/*
 * Describes a GraphQL query that fetches the episode following a given episode id, together with
 * the nested data classes that hold its result. The query's id, text and name come from the
 * companion constants. serializeVariables hands the query to an adapter that writes episodeId as
 * the variable, and adapter() supplies the parser that turns the response into Data. Each nested
 * class mirrors one selection in OPERATION_DOCUMENT, and nullable Kotlin types match the fields
 * the schema allows to be null.
 */
package app.graphql.query

import app.graphql.adapter.EpisodeIdInputAdapter
import app.graphql.adapter.NextEpisodeAdapter2 as NextEpisodeOfEpisodeDataAdapter
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.j1_2 as Query
import apollo.api.json.JsonWriter
import apollo.api.obj
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment
import java.io.IOException
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.VideoQuality

/**
 * episodeId is sent as $episodeId, which the document declares as ID!, so it must not be null.
 */
class GetNextEpisodeOfEpisodeQuery(
    val episodeId: String,
) : Query<GetNextEpisodeOfEpisodeQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Passes this query so the adapter can read episodeId, and forwards withDefaultValues
        // unchanged.
        EpisodeIdInputAdapter.writeEpisodeId(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * obj() wraps the aliased NextEpisodeAdapter2, which parses the response into Data.
     */
    override fun adapter(): Adapter<Data> = NextEpisodeOfEpisodeDataAdapter.obj()

    /**
     * nextEpisode is nullable, so callers must handle a response that has no next episode.
     */
    data class Data(
        val nextEpisode: NextEpisode?,
    ) : Query.Data

    /**
     * brands, genres and images are non-null lists whose elements may be null, while markings may
     * itself be null.
     */
    data class NextEpisode(
        val id: String,
        val title: String,
        val number: Int?,
        val markings: List<MarkingType?>?,
        val description: String?,
        val season: Season?,
        val ageRating: AgeRating?,
        val video: Video?,
        val brands: List<Brand?>,
        val resumePosition: ResumePosition?,
        val genres: List<Genre?>,
        val tracking: Tracking?,
        val images: List<Image?>,
        val series: Series?,
        val productPlacement: Boolean?,
    )

    data class Season(
        val id: String,
        val number: Int?,
        val numberOfEpisodes: Int?,
    )

    /**
     * __typename records the concrete type returned, and ageRatingFragment holds the fields
     * selected by the AgeRatingFragment spread.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment,
    )

    /**
     * licenses and markers may be null as a whole, but their elements are non-null.
     */
    data class Video(
        val duration: Int?,
        val id: String,
        val licenses: List<License>?,
        val markers: List<Marker>?,
    )

    data class License(
        val startDate: Long?,
        val endDate: Long?,
        val type: LicenseType?,
    )

    data class Marker(
        val type: MarkerType2?,
        val end: Int?,
        val start: Int?,
        val source: String?,
    )

    data class Brand(
        val id: String,
        val title: String,
        val livestream: Livestream?,
        val logo: Logo,
        val logoOpacity: Int?,
        val path: String?,
    )

    data class Livestream(
        val id: String,
        val agofCode: String?,
        val title: String,
        val quality: VideoQuality?,
    )

    data class Logo(
        val url: String,
    )

    data class ResumePosition(
        val position: Int,
    )

    data class Genre(
        val name: String?,
        val type: String?,
    )

    /**
     * The TrackingFragment spread applies only to JalveRix, so __typename shows which type
     * was returned.
     */
    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment,
    )

    data class Image(
        val id: String,
        val copyright: String?,
        val type: ImageType,
        val url: String,
        val accentColor: String,
    )

    data class Series(
        val id: String,
        val licenseTypes: List<LicenseType>,
        val title: String,
        val path: String?,
        val images: List<Image1?>,
        val genres: List<Genre1?>,
    )

    // Image of the series, distinct from the episode's own Image
    data class Image1(
        val type: ImageType,
        val url: String,
        val accentColor: String,
    )

    // Genre of the series, distinct from the episode's own Genre
    data class Genre1(
        val name: String?,
        val type: String?,
    )

    companion object {
        // Returned by id() as the identifier of this operation.
        const val OPERATION_ID: String = "a983b61f2982d58db396371e3cf1d7e5a5c4beb843646573767d6cb38ff8d9d1"

        // The getter rebuilds the string on every access. ${'$'} produces a literal dollar sign so
        // Kotlin does not interpolate it. Both fragment definitions are appended after the query,
        // so the spreads resolve within this document.
        val OPERATION_DOCUMENT: String
            get() = "query getNextEpisodeOfEpisode(${'$'}episodeId: ID!) { nextEpisode(episodeId: ${'$'}episodeId) { id title number markings description season { id number numberOfEpisodes } ageRating { __typename ...AgeRatingFragment } video { duration id licenses { startDate endDate type } markers { type end start source } } brands { id title livestream { id agofCode title quality } logo { url } logoOpacity path } resumePosition { position } genres { name type } tracking { __typename ...TrackingFragment } images { id copyright type url accentColor } series { id licenseTypes title path images { type url accentColor } genres { name type } } productPlacement } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }"

        // Must equal the operation name written in OPERATION_DOCUMENT.
        const val OPERATION_NAME: String = "getNextEpisodeOfEpisode"
    }
}
