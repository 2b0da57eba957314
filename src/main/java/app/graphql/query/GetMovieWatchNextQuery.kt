/*
 * Describes a GraphQL operation that fetches, for one movie id, the entry to watch next: its
 * label, whether a subscription or registration is needed, and an asset that carries movie details
 * through a fragment. The query object holds the variable, writes it through MovieIdInputAdapter
 * and reads the answer through MovieWrapperResponseAdapter. Its companion supplies the query text.
 * The nested data classes follow the selection from movie down to asset, and each level is
 * nullable where the chain can stop.
 */
package app.graphql.query

import app.graphql.adapter.MovieIdInputAdapter
import app.graphql.adapter.MovieWrapperResponseAdapter
import de.ixviren.graphql.schema.fragment.MovieWatchNextFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * As a data class, two queries with the same movieId are equal and have the same hash code.
 */
public data class GetMovieWatchNextQuery(
  public val movieId: String,
) : j1_2<GetMovieWatchNextQuery.Data> {
  // Operation id
  public override fun a(): String = "00a7ad2b3944224fc651016975ad235e0262216c4c107aaa0d7510ec8419b864"

  public override fun adapter(): a_2<Data> = b_2.d(MovieWrapperResponseAdapter,
      false, 1, null)

  // Operation document
  public override fun b(): String = Companion.document()

  public override fun name(): String = "getMovieWatchNext"

  public override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ): Unit {
    // The whole query object is passed as the value, not the bare movieId string.
    MovieIdInputAdapter.writeMovieIdInput(writer = writer, value = this, customScalarAdapters =
        customScalarAdapters, withDefaultValues = withDefaultValues)
  }

  public data class Data(
    public val movie: Movie?,
  ) : d1_2.a_2

  public data class Movie(
    public val watchNext: WatchNext?,
  )

  public data class WatchNext(
    public val label: String?,
    public val isSubscriptionRequired: Boolean?,
    public val isRegistrationRequired: Boolean?,
    public val asset: Asset?,
  )

  /**
   * movieWatchNextFragment is nullable, so an asset can be left with only its __typename filled.
   */
  public data class Asset(
    public val __typename: String,
    public val movieWatchNextFragment: MovieWatchNextFragment?,
  )

  public companion object {
    /**
     * AgeRatingFragment and TrackingFragment are spread inside MovieWatchNextFragment, so GraphQL
     * requires their definitions in this same text.
     */
    public fun document(): String = "query getMovieWatchNext(\$movieId: ID!) { movie(id: \$movieId) { watchNext { label isSubscriptionRequired isRegistrationRequired asset { __typename ...MovieWatchNextFragment } } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment MovieWatchNextFragment on Movie { id keywords resumePosition { position } brands { id title path } ageRating { __typename ...AgeRatingFragment } video { id duration quality markers { type end start source } } title endsAt genres { name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement }"
  }
}
