/*
 * GetSeriesQuery describes one GraphQL operation that fetches a single series by id, with its
 * seven arguments held as constructor properties. The Query methods supply the operation text,
 * name and id. Writing the arguments is delegated to SeriesVariablesAdapter and reading the reply
 * into Data to SeriesResponseAdapter. The nested data classes mirror the selection set in
 * queryDocument, one class per selected object, so two selections with the same shape still get
 * separate classes such as Season and Season1.
 */
package app.graphql.query

import app.graphql.ImageType
import app.graphql.LicenseFilter
import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.adapter.SeriesResponseAdapter
import app.graphql.adapter.SeriesVariablesAdapter
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.j1_2 as Query
import apollo.api.json.JsonWriter
import apollo.api.obj
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment
import de.ixviren.graphql.schema.fragment.TrailerFragment
import java.io.IOException

/**
 * Each property fills the same-named variable in queryDocument. For example, hasPlus = true drops
 * avodSeasons and svodSeasons, includeTrailer = false drops trailer, and isUserLoggedIn = false
 * drops isBookmarked.
 */
data class GetSeriesQuery(
    val seriesId: String,
    val isUserLoggedIn: Boolean,
    val hasPlus: Boolean,
    val includeTrailer: Boolean,
    val licenseFilter: LicenseFilter,
    val returnFallback: Boolean,
    val ignoreUserState: Boolean,
) : Query<GetSeriesQuery.Data> {
    override fun document(): String = queryDocument

    override fun name(): String = "getSeries"

    /**
     * Returns a fixed string that does not depend on any of the variables.
     */
    override fun id(): String = "46b4c249275fe1d4d7006c5f6a3c1d013649933be18bab02e9c2f61c1562b950"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = SeriesVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * Applying obj() to SeriesResponseAdapter gives the adapter that turns the JSON reply into
     * Data.
     */
    override fun adapter(): Adapter<Data> = SeriesResponseAdapter.obj()

    companion object {
        // The ${'$'} sequence writes a literal dollar sign, so Kotlin keeps $seriesId and the
        // other variables as GraphQL variables instead of string templates. The three fragment
        // definitions at the end are the ones spread inside the query, so they must stay in the
        // same string.
        val queryDocument: String get() = "query getSeries(${'$'}seriesId: ID!, ${'$'}isUserLoggedIn: Boolean!, ${'$'}hasPlus: Boolean!, ${'$'}includeTrailer: Boolean!, ${'$'}licenseFilter: LicenseFilter!, ${'$'}returnFallback: Boolean!, ${'$'}ignoreUserState: Boolean!) { series(id: ${'$'}seriesId) { id title description markings path images { type url accentColor } numberOfSeasons brands { id logo { id url accentColor } title logoOpacity path } languages { name } productionCountries productionYear productPlacement watchNext(returnFallback: ${'$'}returnFallback, ignoreUserState: ${'$'}ignoreUserState) { label isSubscriptionRequired isRegistrationRequired asset { __typename ... on Episode { id title airdate season { id number numberOfEpisodes } video { duration id audioLanguages { name } licenses { startDate endDate type } } number resumePosition { position } genres { name type } tracking { __typename ...TrackingFragment } markings licenseTypes productPlacement } } } trailer @include(if: ${'$'}includeTrailer) { __typename ...TrailerFragment } seasons(licenseFilter: ${'$'}licenseFilter) { id number numberOfEpisodes } avodSeasons: seasons(licenseFilter: FREE) @skip(if: ${'$'}hasPlus) { id number numberOfEpisodes(licenseFilter: FREE) licenseTypes } svodSeasons: seasons(licenseFilter: SVOD) @skip(if: ${'$'}hasPlus) { id number numberOfEpisodes(licenseFilter: SVOD) licenseTypes } genres { name type } ageRating { __typename ...AgeRatingFragment } copyrights tagline licenseTypes isBookmarked @include(if: ${'$'}isUserLoggedIn) } }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment TrailerFragment on Extra { id title images { id url } video { id duration } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }"
    }

    /**
     * The series field is nullable, so a reply without a series yields null here instead of a
     * failure.
     */
    data class Data(
        val series: Series?,
    ) : Query.Data

    /**
     * The trailer, avodSeasons, svodSeasons and isBookmarked fields are nullable because
     * directives may leave them out of the reply. The seasons list uses the caller's
     * licenseFilter. The avodSeasons list uses FREE and svodSeasons uses SVOD, and each of those
     * also counts numberOfEpisodes with its own filter.
     */
    data class Series(
        val id: String,
        val title: String,
        val description: String?,
        val markings: List<MarkingType?>?,
        val path: String?,
        val images: List<Image?>,
        val numberOfSeasons: Int?,
        val brands: List<Brand?>,
        val languages: List<Language?>,
        val productionCountries: List<String>,
        val productionYear: String?,
        val productPlacement: Boolean?,
        val watchNext: WatchNext?,
        val trailer: Trailer?,
        val seasons: List<Season1?>,
        val avodSeasons: List<AvodSeason?>?,
        val svodSeasons: List<SvodSeason?>?,
        val genres: List<Genre1?>,
        val ageRating: AgeRating?,
        val copyrights: List<String>,
        val tagline: String?,
        val licenseTypes: List<LicenseType?>,
        val isBookmarked: Boolean?,
    )

    data class Image(
        val type: ImageType,
        val url: String,
        val accentColor: String,
    )

    data class Brand(
        val id: String,
        val logo: Logo,
        val title: String,
        val logoOpacity: Int?,
        val path: String?,
    )

    data class Logo(
        val id: String,
        val url: String,
        val accentColor: String,
    )

    data class Language(
        val name: String?,
    )

    data class WatchNext(
        val label: String?,
        val isSubscriptionRequired: Boolean?,
        val isRegistrationRequired: Boolean?,
        val asset: Asset?,
    )

    /**
     * The onEpisode field carries the fields selected under "... on Episode". The __typename field
     * tells which concrete type the asset is, and only Episode has fields selected for it.
     */
    data class Asset(
        val __typename: String,
        val onEpisode: OnEpisode?,
    )

    /**
     * These are the fields of the episode that watchNext points to. Season and Genre here belong
     * to the episode, not to the series.
     */
    data class OnEpisode(
        val id: String,
        val title: String,
        val airdate: Long?,
        val season: Season?,
        val video: Video?,
        val number: Int?,
        val resumePosition: ResumePosition?,
        val genres: List<Genre>,
        val tracking: Tracking?,
        val markings: List<MarkingType?>?,
        val licenseTypes: List<LicenseType>,
        val productPlacement: Boolean?,
    )

    data class Season(
        val id: String,
        val number: Int?,
        val numberOfEpisodes: Int?,
    )

    data class Video(
        val duration: Int?,
        val id: String,
        val audioLanguages: List<AudioLanguage?>?,
        val licenses: List<License>?,
    )

    data class AudioLanguage(
        val name: String?,
    )

    /**
     * The startDate and endDate fields are Long values, the same type as the episode's airdate.
     */
    data class License(
        val startDate: Long?,
        val endDate: Long?,
        val type: app.graphql.LicenseType?,
    )

    data class Genre(
        val name: String?,
        val type: String?,
    )

    /**
     * Wraps TrackingFragment; __typename is always JalveRix, the fragment's type condition.
     */
    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment,
    )

    data class ResumePosition(
        val position: Int,
    )

    /**
     * These are the entries of the series-level seasons list. The class has the same shape as
     * Season but is kept separate because it comes from a different selection.
     */
    data class Season1(
        val id: String,
        val number: Int?,
        val numberOfEpisodes: Int?,
    )

    /**
     * Wraps TrailerFragment, and is filled only when includeTrailer is true.
     */
    data class Trailer(
        val __typename: String,
        val trailerFragment: TrailerFragment,
    )

    /**
     * An entry from seasons(licenseFilter: FREE), with numberOfEpisodes counted under the FREE
     * filter.
     */
    data class AvodSeason(
        val id: String,
        val number: Int?,
        val numberOfEpisodes: Int?,
        val licenseTypes: List<app.graphql.LicenseType>,
    )

    /**
     * An entry from seasons(licenseFilter: SVOD), with numberOfEpisodes counted under the SVOD
     * filter.
     */
    data class SvodSeason(
        val id: String,
        val number: Int?,
        val numberOfEpisodes: Int?,
        val licenseTypes: List<app.graphql.LicenseType?>,
    )

    /**
     * These are the series-level genres, kept apart from the episode's Genre.
     */
    data class Genre1(
        val name: String?,
        val type: String?,
    )

    /**
     * Wraps the fields of AgeRatingFragment together with the __typename of the ageRating object.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment,
    )
}
