package playback.content

import apollo.ApiResult
import apollo.ApolloClient
import apollo.OperationBridge
import apollo.api.Operation
import app.graphql.adapters.OnDemandPlaybackContentFragment
import app.graphql.response.MovieFragment2
import app.graphql.response.PlayableVodAssetFragment
import app.graphql.response.VideoFragment
import app.playback3.OnDemandPlaybackContentQuery
import app.result.Result2
import de.ixviren.graphql.schema.fragment.ResumePositionFragment
import network.apollo.ApolloExecutor

/**
 * The GraphQL API of the player's content, as the app's executor would answer it, for tests that set each movie's
 * resume position: this double answers OnDemandPlaybackContentQuery from its own movies (id to resume position in seconds and percent watched) and
 * records the queries asked. A movie's video has the movie's id (the backend's entitlement service knows content by either). The transform runs as the app's executor runs it: a throw is a failure.
 */
class PlaybackContentGraph(private val movies: Map<String, Pair<Int, Int>?>) : ApolloExecutor {
    val asked = mutableListOf<Any>()
    private val client = ApolloClient.Builder().serverUrl("http://127.0.0.1:1/graphql").build()

    @Suppress("UNCHECKED_CAST")
    override suspend fun <D : Operation.Data, T> execute(
        call: (ApolloClient) -> ApiResult<D>,
        transform: ApolloExecutor.CollectionTransform<D, T>.(D) -> T,
    ): Result2<out T> {
        val query = (call(client).call.operation as OperationBridge<*>).op
        asked += query
        val data = when (query) {
            is OnDemandPlaybackContentQuery -> OnDemandPlaybackContentQuery.Data(
                if (query.assetId in movies) OnDemandPlaybackContentQuery.Asset("Movie", fragment(query.assetId)) else null,
            )
            else -> error("not answered: $query")
        } as D
        val receiver = object : ApolloExecutor.CollectionTransform<D, T> {
            override fun invoke(p1: D): T = transform(this, p1)
        }
        return Result2.runCatching { receiver(data) }
    }

    private fun fragment(id: String): OnDemandPlaybackContentFragment {
        val movie = MovieFragment2(
            __typename = "Movie", id = id, title = "Title $id", description = null, studioBrand = null,
            brands = emptyList(), markings = null, licenseTypes = emptyList(), productPlacement = null,
            features = emptyList(), endsAt = null, endsAtLabel = null, accentColors = emptyList(), images = emptyList(),
            video = MovieFragment2.Video("Video", VideoFragment(id, 5400, null, null)), ageRating = null, genres = emptyList(), tracking = null, trailer = null,
        )
        val resume = movies[id]?.let { (seconds, percent) ->
            OnDemandPlaybackContentFragment.MovieResumePosition("ResumePosition", ResumePositionFragment(seconds, percent))
        }
        return OnDemandPlaybackContentFragment(
            "Movie", null, null, OnDemandPlaybackContentFragment.OnMovie(resume), null,
            PlayableVodAssetFragment("Movie", null, null, movie, null, null, null),
        )
    }
}
