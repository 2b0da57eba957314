/*
 * Defines a GraphQL query that fetches the next item to watch for a series, together with the
 * typed shape of its response. The query's two constructor values become its variables, which
 * SeriesVariablesAdapter3.writeVariables writes out. WatchNextResponseAdapter, passed to b_2.d, is
 * the adapter used for the Data result. The nested data classes follow the selection set in text()
 * field for field, with Data as the root.
 */
package app.graphql.query

import app.graphql.adapter.SeriesVariablesAdapter3
import app.graphql.adapter.WatchNextResponseAdapter
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * seriesId is sent as $seriesId and bound to the assetId argument of watchNext. returnFallback is
 * sent as $returnFallback. Both are declared non-null in the query text (ID! and Boolean!).
 */
data class GetNextEpisodeQuery(
  val seriesId: String,
  val returnFallback: Boolean,
) : j1_2<GetNextEpisodeQuery.Data> {
  override fun a(): String = _OPERATION_ID

  override fun name(): String = _OPERATION_NAME

  /**
   * Returns the full query text, including both fragment definitions, by calling text() each time.
   */
  override fun b(): String = text()

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    // Writes both variables, and passes withDefaultValues and the scalar adapters through
    // unchanged.
    SeriesVariablesAdapter3.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): a_2<Data> = b_2.d(WatchNextResponseAdapter, false)

  data class WatchNext(
    val label: String?,
    val isSubscriptionRequired: Boolean?,
    val isRegistrationRequired: Boolean?,
    val position: Int?,
    val watchedPercentage: Int?,
    val asset: Asset?,
  )

  /**
   * __typename holds the concrete GraphQL type of the asset. onEpisode comes from the "... on
   * Episode" inline fragment, so it is null when the asset is not an Episode.
   */
  data class Asset(
    val __typename: String,
    val onEpisode: OnEpisode?,
  )

  data class OnEpisode(
    val id: String,
    val title: String,
    val number: Int?,
    val markings: List<MarkingType>?,
    val season: Season?,
    val brands: List<Brand>,
    val video: Video?,
    val resumePosition: ResumePosition?,
    val genres: List<Genre>,
    val licenseTypes: List<LicenseType>,
    val tracking: Tracking?,
    val series: Series?,
    val productPlacement: Boolean?,
  )

  data class Season(
    val id: String,
    val number: Int?,
    val numberOfEpisodes: Int?,
  )

  data class Brand(
    val id: String,
    val title: String,
    val path: String?,
  )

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

  data class ResumePosition(
    val position: Int,
  )

  data class Genre(
    val name: String?,
    val type: String?,
  )

  /**
   * Keeps __typename next to the fragment object, matching the selection "__typename
   * ...TrackingFragment". AgeRating follows the same pattern.
   */
  data class Tracking(
    val __typename: String,
    val trackingFragment: TrackingFragment,
  )

  data class Series(
    val id: String,
    val licenseTypes: List<LicenseType>,
    val tagline: String?,
    val title: String,
    val ageRating: AgeRating?,
  )

  data class AgeRating(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment,
  )

  /**
   * Wraps the single root field. Because watchNext is nullable, the whole result can be empty.
   */
  data class Data(
    val watchNext: WatchNext?,
  ) : d1_2.a_2

  companion object {
    private const val _OPERATION_ID: String =
      "f65e35206453d98d195574348741aa3ca977c491e513596478599cdaeee7d79c"

    private const val _OPERATION_NAME: String = "getNextEpisode"

    /**
     * Keep this selection set in step with the data classes above. Adding or renaming a field here
     * without changing the matching class leaves the two out of line.
     */
    fun text(): String =
      "query getNextEpisode(\$seriesId: ID!, \$returnFallback: Boolean!) { watchNext(assetId: \$seriesId, returnFallback: \$returnFallback) { label isSubscriptionRequired isRegistrationRequired position watchedPercentage asset { __typename ... on Episode { id title number markings season { id number numberOfEpisodes } brands { id title path } video { duration id licenses { startDate endDate type } markers { type end start source } } resumePosition { position } genres { name type } licenseTypes tracking { __typename ...TrackingFragment } series { id licenseTypes tagline title ageRating { __typename ...AgeRatingFragment } } productPlacement } } } }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }"
  }
}
