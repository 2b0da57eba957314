package app.cast.metadata

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import auth.AuthRepository
import backend.StandInBackend
import cast.player.CastController
import cast.player.CastState
import cast.player.PlaybackError
import cast.player.PlaybackState
import cast.request.PlaybackIdentifier
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.zzay
import com.google.android.gms.cast.framework.media.internal.zzu
import com.google.android.gms.cast.internal.zzar
import com.google.android.gms.cast.internal.zzn
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.internal.cast.zzbf
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import de.ixviren.mobile.app.MobileApplication
import kotlinx.coroutines.runBlocking
import network.apollo.ApolloExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import playback.content.PlaybackContentGraph
import java.time.Duration

/**
 * Casting a movie: with a cast session connected, "play" (the app's playback controller) hands the movie to the
 * app's cast controller (CastPlayer, as app/di2 registers it where the Cast framework's context starts), which
 * loads it on the session's remote media client with the request DefaultContentLoader builds
 * (ChromecastRequestBuilder's receiver data, CastMediaInfoMapper's media info) once the stand-in backend's
 * entitlement service grants it; a movie that service refuses is not loaded, and the cast state carries why.
 * No device or Play services Cast module exists here: the Cast framework's context, session manager, session and
 * remote media client are Robolectric shadows of the served SDK classes (one connected session; the client
 * records what it is asked to load). Double: the GraphQL content API (PlaybackContentGraph), whose movies' videos
 * carry the movies' own ids.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [
    CastSessionPlaybackTest.ShadowCastContext::class, CastSessionPlaybackTest.ShadowSessionManager::class,
    CastSessionPlaybackTest.ShadowSession::class, CastSessionPlaybackTest.ShadowCastSession::class,
    CastSessionPlaybackTest.ShadowRemoteMediaClient::class,
])
class CastSessionPlaybackTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun playingAMovieWhileASessionIsConnectedLoadsItOnTheRemoteMediaClient() {
        services.registerInstance(ApolloExecutor::class.java, PlaybackContentGraph(mapOf("m-1" to (1200 to 40), "m-4" to null)))
        runBlocking { services[AuthRepository::class.java].fetchAccessToken().getOrThrow() }
        val cast = services[CastController::class.java]
        waitUntil { cast.isReady }
        assertTrue(cast.state.value is CastState.Connected)

        shadowOf(app).clearNextStartedActivities()
        services[playback2.PlaybackController::class.java].startPlayback(PlaybackIdentifier.OnDemand("m-1"))
        waitUntil { loaded.isNotEmpty() }

        val media = loaded.single().mediaInfo!!
        assertEquals("m-1", media.contentId)
        assertEquals("Title m-1", media.metadata!!.getString(MediaMetadata.KEY_TITLE))
        assertEquals(1200.0, media.customData!!.getJSONObject("contentResource").getJSONObject("clientData").getDouble("startTime"), 0.0)
        assertEquals("m-1", media.customData!!.getJSONObject("contentMetadata").getString("assetId"))
        // The movie plays on the cast device: the app's own player screen doesn't open.
        assertNull(shadowOf(app).nextStartedActivity)

        // A movie for subscribers is refused to the guest: the cast state tells why, and nothing more is loaded.
        services[playback2.PlaybackController::class.java].startPlayback(PlaybackIdentifier.OnDemand("m-4"))
        waitUntil { (cast.state.value as? CastState.Connected)?.playbackState is PlaybackState.ErrorState.EntitlementError }
        val refused = (cast.state.value as CastState.Connected).playbackState as PlaybackState.ErrorState.EntitlementError
        assertEquals(PlaybackError.SubscriptionRequired, refused.type)
        assertEquals(1, loaded.size)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "not reached" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Implements(CastContext::class)
    class ShadowCastContext {
        @Implementation
        fun __constructor__(context: Context, options: CastOptions?, providers: List<*>?, router: zzbf?, api: zzn?) = Unit

        @Implementation
        fun getSessionManager(): SessionManager = sessionManager

        @Implementation
        fun addCastStateListener(listener: CastStateListener) = Unit

        companion object {
            @JvmStatic
            @Implementation
            fun getSharedInstance(context: Context): CastContext = castContext
        }
    }

    @Implements(SessionManager::class)
    class ShadowSessionManager {
        @Implementation
        fun __constructor__(service: zzay?, context: Context) = Unit

        @Implementation
        fun getCurrentCastSession(): CastSession = session

        @Implementation
        fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) = Unit
    }

    @Implements(Session::class)
    open class ShadowSession {
        @Implementation
        fun __constructor__(context: Context, category: String, sessionId: String) = Unit
    }

    @Implements(CastSession::class)
    class ShadowCastSession : ShadowSession() {
        @Implementation
        fun __constructor__(context: Context, category: String, sessionId: String, options: CastOptions?, router: zzbf?, notifications: zzu?) = Unit

        @Implementation
        fun getRemoteMediaClient(): RemoteMediaClient = client

        @Implementation
        fun getVolume(): Double = 1.0

        @Implementation
        fun isMute(): Boolean = false

        @Implementation
        fun getCastDevice(): CastDevice? = null
    }

    /** The remote media client of the connected session: it records the load requests it is given. */
    @Implements(RemoteMediaClient::class)
    class ShadowRemoteMediaClient {
        @Implementation
        fun __constructor__(channel: zzar?) = Unit

        @Implementation
        fun load(request: MediaLoadRequestData): PendingResult<RemoteMediaClient.MediaChannelResult>? {
            loaded += request
            return null
        }

        @Implementation
        fun stop(): PendingResult<RemoteMediaClient.MediaChannelResult>? = null

        @Implementation
        fun getPlayerState(): Int = MediaStatus.PLAYER_STATE_UNKNOWN

        @Implementation
        fun registerCallback(callback: RemoteMediaClient.Callback) = Unit

        @Implementation
        fun unregisterCallback(callback: RemoteMediaClient.Callback) = Unit

        @Implementation
        fun addProgressListener(listener: RemoteMediaClient.ProgressListener, periodMillis: Long): Boolean = true

        @Implementation
        fun removeProgressListener(listener: RemoteMediaClient.ProgressListener) = Unit
    }

    companion object {
        val loaded = mutableListOf<MediaLoadRequestData>()

        val castContext: CastContext by lazy {
            ReflectionHelpers.callConstructor(
                CastContext::class.java,
                ClassParameter.from(Context::class.java, ApplicationProvider.getApplicationContext()),
                ClassParameter.from(CastOptions::class.java, null), ClassParameter.from(List::class.java, emptyList<Any>()),
                ClassParameter.from(zzbf::class.java, null), ClassParameter.from(zzn::class.java, null),
            )
        }
        val sessionManager: SessionManager by lazy {
            SessionManager(null, ApplicationProvider.getApplicationContext())
        }
        val session: CastSession by lazy {
            CastSession(ApplicationProvider.getApplicationContext(), "cast", "session-1", null, null, null)
        }
        val client: RemoteMediaClient by lazy {
            RemoteMediaClient(null)
        }
    }
}
