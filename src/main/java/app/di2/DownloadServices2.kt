/*
 * Registers the playback content repository, the entitlement API and repository, and the playlist
 * source with a service locator. PlaybackContentRepositoryImpl loads content through Apollo and
 * hands channel navigation to a timeline source that is built only on first use. The entitlement
 * API is given its own client derived from the shared OkHttpClient, and the entitlement repository
 * combines that API with AuthRepository. The playlist source calls a Retrofit service on the base
 * URL that PlaybackModule supplies for the environment.
 */
package app.di2

import android.content.Context
import app.favorites.ChannelRepository
import app.graphql.mapper.ImageMapper
import app.livetv.ChannelProgramSource
import app.livetv.TimelineSource
import app.mapper4.AccentColorMapper
import app.mapper4.AgeRatingMapper
import app.mapper4.ImageTypeMapper
import app.mapper4.TeaserMapperImpl
import auth.AuthInterceptor
import auth.AuthRepository
import cast.request.ChannelPlaybackContent
import cast.request.PlaybackContentRepository
import de.ixviren.playback.entitlement.internal.EntitlementApi
import de.ixviren.playback.source.internal.SourceFetchingApi
import entitlement.EntitlementRepositoryImpl
import entitlement2.EntitlementApiFactory
import entitlement2.EntitlementRepository
import environment.Environment2
import http.HttpClient
import http.JoynHttpHeadersInterceptor
import httpclient.ApiService
import httpclient.ApiServiceInterceptor
import kotlinx.coroutines.Dispatchers
import network.apollo.ApolloExecutor
import networking.RetrofitFactory
import okhttp3.OkHttpClient
import playback.content.ContentSource
import playback.content.PlaybackContentRepositoryImpl
import playback.content.TimelineContentSource
import playback.source.PrivoTix
import playback.source2.PlaylistPrivoTix
import playback.source2.ResponseMapper
import servicelocator.ServiceLocator

/**
 * The services that preparing a download (and the player) asks for: the playback content of an asset or
 * playlist from the GraphQL API, the entitlement token and the playlist source (the stream) of a content.
 */
internal fun ServiceLocator.registerDownloadServices2(appContext: Context) {
    registerLazyFactory(PlaybackContentRepository::class.java) { locator ->
        // The channel timeline services (EPG) are asked for only when a channel's content is first needed.
        val channels by lazy {
            // The lazy runs once per repository, so the three timeline lookups happen on the first
            // channel call, and that one TimelineContentSource is reused afterwards.
            TimelineContentSource(
                locator[TimelineSource::class.java],
                locator[ChannelProgramSource::class.java],
                locator[ChannelRepository::class.java],
            )
        }
        PlaybackContentRepositoryImpl(
            locator[ApolloExecutor::class.java],
            locator[ImageMapper::class.java],
            TeaserMapperImpl(AgeRatingMapper(), AccentColorMapper(), ImageTypeMapper()),
            object : ContentSource {
                // Each method only forwards to the lazy source, so the repository can be built and
                // used for other content while the timeline services are not yet registered.
                override suspend fun loadPreviousContent(currentContent: ChannelPlaybackContent) =
                    channels.loadPreviousContent(currentContent)

                override suspend fun loadNextContent(currentContent: ChannelPlaybackContent) =
                    channels.loadNextContent(currentContent)

                override suspend fun loadChannelContent(channelId: String) = channels.loadChannelContent(channelId)
            },
        )
    }
    // The entitlement API's client: the app's client with the user's token on the requests that ask for it
    // (as AuthModule.provideAuthHttpClient builds it).
    registerLazyFactory(EntitlementApi::class.java) { locator ->
        val client = locator[OkHttpClient::class.java].newBuilder()
            .addInterceptor(ApiServiceInterceptor(ApiService.REST_API_SERVICES))
            .addInterceptor(locator[AuthInterceptor::class.java])
            .addInterceptor(locator[JoynHttpHeadersInterceptor::class.java])
            .build()
        // The client above comes from newBuilder, which copies the shared client's settings and
        // shares its connection pool, so the shared OkHttpClient stays unchanged; the added
        // interceptors run in the order they were added: ApiServiceInterceptor, then auth, then
        // headers.
        EntitlementApiFactory().createApi(locator[Environment2::class.java], appContext, HttpClient(client))
    }
    // The repository is handed Dispatchers.IO together with the API and the AuthRepository.
    registerLazyFactory(EntitlementRepository::class.java) { locator ->
        EntitlementRepositoryImpl(locator[EntitlementApi::class.java], locator[AuthRepository::class.java], Dispatchers.IO)
    }
    // One config serves twice: its baseUrl sets the Retrofit base, and the whole config also goes
    // to PlaylistPrivoTix. This Retrofit uses the plain shared OkHttpClient, without the
    // interceptors that the entitlement client adds.
    registerLazyFactory(PrivoTix::class.java) { locator ->
        val config = PlaybackModule().providePlaylistSource(appContext, locator[Environment2::class.java])
        PlaylistPrivoTix(
            RetrofitFactory.createRetrofit(config.baseUrl, locator[OkHttpClient::class.java]).create(SourceFetchingApi::class.java),
            config,
            ResponseMapper(),
            Dispatchers.IO,
        )
    }
}
