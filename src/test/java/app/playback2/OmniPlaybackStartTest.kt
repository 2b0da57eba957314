/*
 * Checks how a playback request travels from the home screen to the player. HomeActivity's
 * navigation handler passes the episode id to the registered PlaybackController, which puts each
 * request on its requests flow as a pending item, loads the content through the ApolloExecutor in
 * the service registry, and starts PlaybackActivity. Each test puts its own ApolloExecutor into
 * the registry before acting, so the content query lands in a PlaybackContentGraph that records
 * every query it answers. A newer request cancels the load of the one before it. When a ready
 * CastController is registered, the request goes to that controller as a player action instead.
 */
package app.playback2

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import apollo.ApiResult
import apollo.ApolloClient
import apollo.OperationBridge
import apollo.api.Operation
import app.di2.AppComponent
import app.result.Result2
import kotlinx.coroutines.flow.MutableStateFlow
import app.locator.ServiceLocator as ComponentLocator
import app.playback3.OnDemandPlaybackContentQuery
import cast.player.CastController
import cast.player.CastState
import cast.player.PlayerAction
import cast.request.PlaybackIdentifier
import de.ixviren.legacy.navigation.JoynPlayerContentType
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.playback.PlaybackActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.apollo.ApolloExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import playback.content.PlaybackContentGraph

/**
 * Play from the main screen with the omni player (the German tenant): HomeActivity's playback handler hands
 * the episode to the app's playback2.PlaybackController, which asks the content repository for the asset's
 * playback content and brings up the playback activity. The GraphQL content API is src/test's double, which records
 * the queries asked.
 */
@RunWith(RobolectricTestRunner::class)
class OmniPlaybackStartTest {
    @Before
    fun forgetTheEarlierApplicationsDalraDexClient() {
        // Sets DalraDexClient's private static instance field to null by reflection before every
        // test. Robolectric builds a new MobileApplication for each test, so the next lookup
        // starts from null rather than from an object made for an earlier test's application.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * This is the component's service registry; registerInstance replaces an entry for the rest of
     * the test, so each test installs its executor before anything asks for one.
     */
    private val services = ComponentLocator.get(app, AppComponent::class.java).services

    @Test
    fun playAsksTheContentRepositoryAndOpensThePlaybackActivity() {
        // The player's content query goes to the double, the home screen's queries to the app's executor.
        val graph = PlaybackContentGraph(mapOf("m-4" to null))
        // Read before the wrapper below is registered, so the fallback branch reaches the app's
        // own executor and not the wrapper itself.
        val appExecutor = services[ApolloExecutor::class.java]
        // Each call is run on this client only to find out which operation it builds; that
        // operation decides which executor really answers.
        val probe = ApolloClient.Builder().serverUrl("http://127.0.0.1:1/graphql").build()
        services.registerInstance(ApolloExecutor::class.java, object : ApolloExecutor {
            override suspend fun <D : Operation.Data, T> execute(
                call: (ApolloClient) -> ApiResult<D>,
                transform: ApolloExecutor.CollectionTransform<D, T>.(D) -> T,
            ): Result2<out T> =
                if ((call(probe).call.operation as OperationBridge<*>).op is OnDemandPlaybackContentQuery) graph.execute(call, transform)
                else appExecutor.execute(call, transform)
        })
        // Gives Robolectric a current WebView package for HomeActivity's startup to find.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        val activity = Robolectric.buildActivity(HomeActivity::class.java).create().start().visible().get()
        // Runs the work posted during startup, so the home screen is settled before the play
        // request.
        shadowOf(Looper.getMainLooper()).idle()
        // Drops whatever the home screen started on its own, so the last assertion sees only the
        // activity this play request opens.
        shadowOf(app).clearNextStartedActivities()

        activity.playbackNavigationRequestsHandler.openJoynPlayer(JoynPlayerData("m-4", JoynPlayerContentType.Episode))
        shadowOf(Looper.getMainLooper()).idle()

        val controller = services[playback2.PlaybackController::class.java] as PlaybackController
        // The pending request for this play: its request field holds the identifier, and await()
        // suspends until the content load ends.
        val pending = runBlocking { controller.requests.first() }
        assertEquals(PlaybackIdentifier.OnDemand("m-4"), pending.request)
        val content = runBlocking { pending.await() }
        assertTrue(content.isSuccess)
        assertEquals("m-4", content.value!!.assetId)
        // The graph answered exactly one content query, for m-4, so a single play led to a single
        // query.
        assertEquals(listOf("m-4"), graph.asked.map { (it as OnDemandPlaybackContentQuery).assetId })
        assertEquals(PlaybackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewRequestCancelsTheLoadOfTheOneBefore() {
        // The first request's load waits until it is cancelled, so only the second one can finish.
        val graph = PlaybackContentGraph(mapOf("m-4" to null, "m-5" to null))
        val probe = ApolloClient.Builder().serverUrl("http://127.0.0.1:1/graphql").build()
        services.registerInstance(ApolloExecutor::class.java, object : ApolloExecutor {
            override suspend fun <D : Operation.Data, T> execute(
                call: (ApolloClient) -> ApiResult<D>,
                transform: ApolloExecutor.CollectionTransform<D, T>.(D) -> T,
            ): Result2<out T> {
                val query = (call(probe).call.operation as OperationBridge<*>).op
                // awaitCancellation suspends until the coroutine is cancelled, so m-4's load can
                // only end by cancellation. Every other query goes straight to the graph, with no
                // fallback executor, since no activity runs in this test.
                if ((query as? OnDemandPlaybackContentQuery)?.assetId == "m-4") kotlinx.coroutines.awaitCancellation()
                return graph.execute(call, transform)
            }
        })
        val controller = services[playback2.PlaybackController::class.java] as PlaybackController
        controller.startRequest(PlaybackIdentifier.OnDemand("m-4"))
        // Read right after each start, the flow's first element is the newest pending request: m-4
        // here, m-5 after the second start.
        val first = runBlocking { controller.requests.first() }
        controller.startRequest(PlaybackIdentifier.OnDemand("m-5"))
        val second = runBlocking { controller.requests.first() }

        assertEquals(PlaybackIdentifier.OnDemand("m-5"), second.request)
        // runCatching catches what await throws: the superseded load surfaces as a
        // CancellationException instead of a result.
        assertTrue(runCatching { runBlocking { first.await() } }.exceptionOrNull() is kotlinx.coroutines.CancellationException)
        assertEquals("m-5", runBlocking { second.await() }.value!!.assetId)
    }

    @Test
    fun aReadyCastDeviceTakesTheRequestAndNothingLoadsLocally() {
        val graph = PlaybackContentGraph(mapOf("m-4" to null))
        // The graph itself serves as the executor here, so any local content query would show up
        // in asked.
        services.registerInstance(ApolloExecutor::class.java, graph)
        val sent = mutableListOf<PlayerAction>()
        services.registerInstance(CastController::class.java, object : CastController {
            override val state = MutableStateFlow<CastState>(CastState.Disconnected(true))
            // isReady true sends startPlayback's request to dispatch, which this object records.
            override val isReady = true
            override fun dispatch(action: PlayerAction) { sent += action }
        })
        shadowOf(app).clearNextStartedActivities()

        services[playback2.PlaybackController::class.java].startPlayback(PlaybackIdentifier.OnDemand("m-4"))

        // Exactly one action reaches the cast device: StartPlayback with the same identifier,
        // while no query reached the graph and no activity was started.
        assertEquals(listOf<PlayerAction>(PlayerAction.StartPlayback(PlaybackIdentifier.OnDemand("m-4"))), sent)
        assertTrue(graph.asked.isEmpty())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
