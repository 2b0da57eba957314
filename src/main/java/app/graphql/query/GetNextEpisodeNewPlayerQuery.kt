/*
 * Defines a GraphQL query that takes one episode id and fetches the `nextEpisode` for it. The
 * result includes season, video, age rating, resume position, tracking, license types, series
 * data, a still image and cast. `document()` returns the query text held in `OPERATION_DOCUMENT`,
 * which contains four fragment definitions. `serializeVariables` passes `episodeId` to
 * `EpisodeIdVariablesAdapter`, and `adapter()` wraps `NextEpisodeAdapter` to build `Data`. The
 * nested classes mirror the selection shape, and each fragment-backed field keeps `__typename`
 * next to its fragment object.
 */
package app.graphql.query

import app.graphql.LicenseType
import app.graphql.adapter.EpisodeIdVariablesAdapter
import app.graphql.adapter.NextEpisodeAdapter
import adapter.SeriesEpisodeData
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query
import apollo.api.json.JsonWriter
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.ResumePositionFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment

data class GetNextEpisodeNewPlayerQuery(
    val episodeId: String,
) : Query<GetNextEpisodeNewPlayerQuery.Data> {
    override fun id(): String = "87f3325b8c4cba105e83d675ada89df37dfb17ec1ea5429a31eb68d9096f340b"

    override fun name(): String = "getNextEpisodeNewPlayer"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Delegates to `EpisodeIdVariablesAdapter` with this instance as the source of `episodeId`,
     * passing `withDefaultValues` through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        EpisodeIdVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = Adapters.d(NextEpisodeAdapter)

    companion object {
        // A getter, so the string is built on each access; its field names and aliases must stay
        // in step with the data classes below.
        val OPERATION_DOCUMENT: String
            get() = "query getNextEpisodeNewPlayer(\$episodeId: ID!) { nextEpisode(episodeId: \$episodeId) { __typename id number title productPlacement ageRating { __typename ...AgeRatingFragment } resumePosition { __typename ...ResumePositionFragment } season { id title number } video { id duration } tracking { __typename ...TrackingFragment } licenseTypes series { __typename ...SeriesEpisodeData } stillImage: image(type: PRIMARY) { url } cast { name } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment ResumePositionFragment on ResumePosition { position watchedPercentage }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment SeriesEpisodeData on Series { id brands { title logo { url } path } title titleImage: image(type: ART_LOGO) { url } image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } stillImage: image(type: PRIMARY) { url } genres { name } cast { name } features }"
    }

    /**
     * `nextEpisode` is nullable, so callers must handle a response with no episode object.
     */
    data class Data(
        val nextEpisode: NextEpisode?,
    ) : Operation.Data

    data class Season(
        val id: String,
        val title: String,
        val number: Int?,
    )

    /**
     * In the query text, `TrackingFragment` is declared on type `JalveRix`, so this wrapper
     * carries that fragment's fields.
     */
    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment,
    )

    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment,
    )

    data class Series(
        val __typename: String,
        val seriesEpisodeData: SeriesEpisodeData,
    )

    data class Cast(
        val name: String,
    )

    data class StillImage(
        val url: String,
    )

    data class ResumePosition(
        val __typename: String,
        val resumePositionFragment: ResumePositionFragment,
    )

    /**
     * `licenseTypes` is never null but may hold null entries, while `cast` itself may be null;
     * `stillImage` is the alias of `image(type: PRIMARY)`.
     */
    data class NextEpisode(
        val __typename: String,
        val id: String,
        val number: Int?,
        val title: String,
        val productPlacement: Boolean?,
        val ageRating: AgeRating?,
        val resumePosition: ResumePosition?,
        val season: Season?,
        val video: Video?,
        val tracking: Tracking?,
        val licenseTypes: List<LicenseType?>,
        val series: Series?,
        val stillImage: StillImage?,
        val cast: List<Cast?>?,
    )

    data class Video(
        val id: String,
        val duration: Int?,
    )
}
