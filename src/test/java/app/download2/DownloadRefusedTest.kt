package app.download2

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import app.download.DownloadButtonConfig
import auth.AuthRepository
import app.download.DownloadButtonController
import app.download.DownloadError
import app.download.DownloadErrorHandler
import app.download.DownloadEvent2
import app.download.DownloadManager2
import app.download.DownloadRepository
import app.download.DownloadState
import app.download.DownloadsLayoutConfig
import app.eventsink.EventSink
import app.locator.ServiceLocator
import app.pelnefen.ui.AgeVerificationScreen
import app.result.Result2
import de.ixviren.foundation.result.JoynError
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.download.api.DownloadErrorResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/**
 * The download button of a detail page, as the app's services build it (DownloadButtonController on
 * AssetDownloadManager2 and OfflineDownloadManager, with the app's playback content, entitlement and
 * playlist-source services): the entitlement service of the stand-in backend refuses the guest a download of
 * content for subscribers. Double: the downloads screen (DownloadErrorHandler, not in the build), which records the
 * error it is asked to show.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadRefusedTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
    private val shownErrors = mutableListOf<Pair<JoynError, String>>()
    private var watcher: Job? = null

    @After
    fun stop() {
        watcher?.cancel()
        backend.shutdown()
    }

    init {
        services.registerInstance(DownloadErrorHandler::class.java, object : DownloadErrorHandler {
            override val playbackState = EventSink<DownloadEvent2?>().state
            override fun createScreen(config: DownloadsLayoutConfig) = error("not used")
            override suspend fun showError(
                error: JoynError, assetId: String, minAge: Int?, onDismiss: () -> Unit,
                onPinCompleted: (String) -> Unit, onDisplayLayout: (AgeVerificationScreen) -> Unit,
            ) {
                shownErrors += error to assetId
            }
        })
    }

    @Test
    fun aDownloadOfSubscriberContentIsRefusedForTheGuestStoredAsFailedAndItsErrorShown() {
        // The guest is signed in as the app's start-up does it (SplashViewModel fetches the access token).
        runBlocking { services[AuthRepository::class.java].fetchAccessToken().getOrThrow() }
        showButtonAndTap("m-4", dialogs = mutableListOf())

        runUntil { shownErrors.isNotEmpty() }
        val (error, assetId) = shownErrors.single()
        assertEquals("m-4", assetId)
        val cause = (error as DownloadErrorResult).cause as DownloadError.EntitlementError
        assertEquals("ENT_BUSINESS_MODEL_NOT_SUITABLE", cause.entitlementFailures.single().errorCode)

        val stored = runUntil { storedEntries().singleOrNull { it.entryId == "m-4" } }!!
        assertTrue(stored.state is DownloadState.FailedState2)
        assertTrue((stored.state as DownloadState.FailedState2).error is DownloadError.EntitlementError)
    }

    private fun showButtonAndTap(assetId: String, dialogs: MutableList<ComposableContent?>) {
        // The button starts a download at once only on Wi-Fi; Robolectric's default network is mobile data.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        )
        val layout = services[DownloadButtonController::class.java]
            .createLayout(DownloadButtonConfig(assetId, null), {}, { dialogs += it })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { layout.Content(Modifier) } }
        activity.setContentView(view)
        // The button's composition collects the downloads on a device; Compose's effects don't run under
        // Robolectric here, so the test observes them as the button would (the limit check reads that state).
        watcher = CoroutineScope(Dispatchers.Default).launch { services[DownloadManager2::class.java].observeDownloads().collect {} }
        idle(20)
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height.coerceAtMost(40) / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(1)
    }

    private fun storedEntries() = runBlocking { services[DownloadRepository::class.java].observeEntries().first() }

    private fun idle(times: Int) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun <T> runUntil(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        var result = value()
        while ((result == null || result == false) && System.currentTimeMillis() < deadline) {
            idle(1)
            result = value()
        }
        return result
    }
}
