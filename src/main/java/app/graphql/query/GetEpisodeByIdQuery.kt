/*
 * Describes a GraphQL query that fetches one episode by its id, together with the nested data
 * classes that mirror the shape of the response. The query text is a fixed string that also
 * defines AgeRatingFragment and TrackingFragment. EpisodeIdWriter writes the single variable, and
 * EpisodeDataAdapter turns the response into Data. The data classes must stay in step with the
 * fields selected in queryDocument.
 */
package app.graphql.query

import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.VideoQuality
import app.graphql.adapter.EpisodeDataAdapter
import app.graphql.adapter.EpisodeIdWriter
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * episodeId fills the $episodeId variable, which the query declares as ID!, so it is the only
 * input and is always required.
 */
data class GetEpisodeByIdQuery(
    val episodeId: String
) : j1_2<GetEpisodeByIdQuery.Data> {

    companion object {

        /**
         * The getter builds the same string on every access; ageRating and tracking select
         * __typename and then spread the fragments defined at the end, so renaming a fragment
         * means editing both places.
         */
        val queryDocument: String
            get() = "query getEpisodeById(\$episodeId: ID!) { episode(id: \$episodeId) { id " +
                "number markings description resumePosition { position } images { id copyright type url accentColor } " +
                "endsAt airdate title brands { id title path } video { id duration licenses " +
                "{ startDate endDate type } markers { type end start source } } season { number id } ageRating { __typename " +
                "...AgeRatingFragment } series { id title path images " +
                "{ type url accentColor } licenseTypes tagline brands { id logo { url } title livestream { id agofCode title quality } " +
                "logoOpacity path } genres { name type } } genres { name type } licenseTypes tracking { __typename " +
                "...TrackingFragment } productPlacement } }  fragment AgeRatingFragment on AgeRating { description minAge " +
                "ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId " +
                "brand genres url }"
    }

    /**
     * Matches the operation name written after "query" in queryDocument.
     */
    override fun name() = "getEpisodeById"

    /**
     * Returns a fixed hexadecimal string; nothing in this class recomputes it when queryDocument
     * is edited.
     */
    override fun a(): String = "49b3ceee318ec9213de4fd4b62aeb9a66083a851250be16dfdef881d76ca6815"

    override fun b(): String = queryDocument

    /**
     * Decoding of the response into Data is delegated to EpisodeDataAdapter.
     */
    override fun adapter(): a_2<Data> = d(EpisodeDataAdapter)

    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        // Passes this so that the writer can read episodeId.
        EpisodeIdWriter.writeEpisodeId(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * episode is nullable, so callers must handle a missing episode even when the request itself
     * succeeds.
     */
    data class Data(
        val episode: Episode?
    ) : d1_2.a_2

    /**
     * images, brands, genres and licenseTypes are non-null lists that may hold null elements,
     * while markings may itself be null.
     */
    data class Episode(
        val id: String,
        val number: Int?,
        val markings: List<MarkingType?>?,
        val description: String?,
        val resumePosition: ResumePosition?,
        val images: List<Image?>,
        val endsAt: Long?,
        val airdate: Long?,
        val title: String,
        val brands: List<Brand?>,
        val video: Video?,
        val season: Season?,
        val ageRating: AgeRating?,
        val series: Series?,
        val genres: List<Genre1?>,
        val licenseTypes: List<LicenseType?>,
        val tracking: Tracking?,
        val productPlacement: Boolean?
    )

    data class ResumePosition(
        val position: Int
    )

    data class Image(
        val id: String,
        val copyright: String?,
        val type: ImageType,
        val url: String,
        val accentColor: String
    )

    data class Brand(
        val id: String,
        val title: String,
        val path: String?
    )

    /**
     * licenses and markers may be null as a whole or contain null entries.
     */
    data class Video(
        val id: String,
        val duration: Int?,
        val licenses: List<License?>?,
        val markers: List<Marker?>?
    )

    data class License(
        val startDate: Long?,
        val endDate: Long?,
        val type: LicenseType?
    )

    data class Marker(
        val type: MarkerType2?,
        val end: Int?,
        val start: Int?,
        val source: String?
    )

    data class Season(
        val number: Int?,
        val id: String
    )

    /**
     * Holds __typename next to the fragment data because the query requests both for ageRating.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class Series(
        val id: String,
        val title: String,
        val path: String?,
        val images: List<Image1?>,
        val licenseTypes: List<LicenseType?>,
        val tagline: String?,
        val brands: List<Brand1?>,
        val genres: List<Genre?>
    )

    data class Image1(
        val type: ImageType,
        val url: String,
        val accentColor: String
    )

    /**
     * Series brands also select logo, livestream and logoOpacity, which Brand lacks.
     */
    data class Brand1(
        val id: String,
        val logo: Logo,
        val title: String,
        val livestream: Livestream?,
        val logoOpacity: Int?,
        val path: String?,
    )

    data class Logo(
        val url: String
    )

    data class Livestream(
        val id: String,
        val agofCode: String?,
        val title: String,
        val quality: VideoQuality?,
    )

    /**
     * Genre serves series genres and Genre1 serves episode genres; the two have the same fields
     * but are kept as separate types.
     */
    data class Genre(
        val name: String?,
        val type: String?
    )

    data class Genre1(
        val name: String?,
        val type: String?
    )

    /**
     * Follows the same __typename-plus-fragment pattern as AgeRating.
     */
    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )
}
