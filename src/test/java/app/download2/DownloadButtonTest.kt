/*
 * Drives the detail-page download button through a real Compose view under Robolectric and checks
 * what one tap leads to: a refused entitlement is stored as failed and passed to the error
 * handler, ten stored downloads open the limit dialog, and mobile data asks first. The init block
 * registers doubles that record fetched asset ids and shown errors into the test's own lists.
 * showButtonAndTap builds the layout, starts a collector on the downloads, idles the main looper
 * and then sends a down/up touch pair near the view's top centre. The tests then poll with
 * runUntil and read the repository's first emitted list of entries.
 */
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
import app.catalog2.Content
import app.di2.AppComponent
import app.download.DownloadButtonConfig
import app.download.DownloadButtonController
import app.download.DownloadConfiguration
import app.download.DownloadError
import app.download.DownloadErrorHandler
import app.download.DownloadEvent2
import app.download.DownloadManager2
import app.download.DownloadRepository
import app.download.DownloadState
import app.download.DownloadsLayoutConfig
import app.eventsink.EventSink
import app.graphql.mapper.ImageMapper
import app.graphql.response.MovieFragment2
import app.graphql.response.PlayableVodAssetFragment
import app.locator.ServiceLocator
import app.pelnefen.ui.AgeVerificationScreen
import app.result.Result2
import app.time.TimeProvider
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaybackContentRepository
import de.ixviren.foundation.result.JoynError
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.download.api.DownloadErrorResult
import de.ixviren.playback.entitlement.EntitlementErrorResult
import download.dialogs.DownloadDialogUiModel
import entitlement2.ContentType
import entitlement2.EntitlementError
import entitlement2.EntitlementFailure
import entitlement2.EntitlementRepository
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
import playback.source.PlaylistSource
import playback.source.PlaylistSourceFetchParams
import playback.source.PrivoTix
import java.time.Duration

/**
 * The download button of a detail page, as the app's services build it (DownloadButtonController on
 * AssetDownloadManager2, its download database and OfflineDownloadManager). The content, entitlement and
 * playlist-source services and the downloads screen are not in the build yet: the test registers doubles
 * for those four alone.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadButtonTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Registrations made on these services in init are what the controller and download manager
     * resolved below get, so the doubles must be in place before any test resolves them.
     */
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    /**
     * Ids the playback-content double was asked for; the limit and mobile-data tests expect it to
     * stay empty, showing no download was prepared.
     */
    private val fetchedAssets = mutableListOf<String>()
    /**
     * Each error the error-handler double receives, paired with its asset id; the refusal test
     * expects exactly one.
     */
    private val shownErrors = mutableListOf<Pair<JoynError, String>>()
    /**
     * Set by showButtonAndTap; the collector runs on Dispatchers.Default, and cancelling it here
     * is the only thing that ends that collection.
     */
    private var watcher: Job? = null

    @After
    fun stopWatching() {
        watcher?.cancel()
    }

    /**
     * JUnit creates a new instance for each test method, so these doubles are registered again
     * before every test body.
     */
    init {
        services.registerInstance(PlaybackContentRepository::class.java, object : PlaybackContentRepository {
            override suspend fun fetchAsset(assetId: String) =
                Result2.success(OnDemandPlaybackContent(movie(assetId), 0L).also { fetchedAssets += assetId })
            // These members throw IllegalStateException if a tested path reaches them.
            override suspend fun fetchPlaylist(playlistId: String) = error("not used")
            override suspend fun refreshContent(content: PlaybackContent) = error("not used")
            override suspend fun fetchChannel(channelId: String) = error("not used")
            override suspend fun resolveContent(content: PlaybackContent) = error("not used")
        })
        // The entitlement service refuses a download token for content licensed to subscribers only.
        services.registerInstance(EntitlementRepository::class.java, object : EntitlementRepository {
            override suspend fun requestAccess(contentId: String, assetType: ContentType, pin: String?) = error("not used")
            // Fails for any content id and PIN with one failure, whose code the first test expects
            // back inside the DownloadError.EntitlementError cause.
            override suspend fun requestLicense(contentId: String, pin: String): Result2<String> = Result2.failure(
                EntitlementErrorResult(
                    EntitlementError(
                        "Failed to retrieve entitlement token, HTTP code = 403",
                        listOf(EntitlementFailure("ENT_BUSINESS_MODEL_NOT_SUITABLE", "subscribers only")),
                    ),
                ),
            )
        })
        // Throws if reached; since every license request fails, the flow is expected to stop
        // before sources are fetched.
        services.registerInstance(PrivoTix::class.java, object : PrivoTix {
            override suspend fun fetchSources(params: PlaylistSourceFetchParams, entitlementToken: String): Result2<PlaylistSource> =
                error("no source is fetched without an entitlement token")
        })
        services.registerInstance(DownloadErrorHandler::class.java, object : DownloadErrorHandler {
            override val playbackState = EventSink<DownloadEvent2?>().state
            override fun createScreen(config: DownloadsLayoutConfig) = error("not used")
            override suspend fun showError(
                error: JoynError, assetId: String, minAge: Int?, onDismiss: () -> Unit,
                onPinCompleted: (String) -> Unit, onDisplayLayout: (AgeVerificationScreen) -> Unit,
            ) {
                // Only records the call; it never invokes onDismiss, onPinCompleted or
                // onDisplayLayout, so no dialog comes from this handler.
                shownErrors += error to assetId
            }
        })
    }

    @Test
    fun aRefusedDownloadIsStoredAsFailedAndItsErrorShown() {
        // The dialogs list is thrown away; the outcome is read from shownErrors and the
        // repository.
        showButtonAndTap("svod-1", dialogs = mutableListOf())

        // Its result is ignored: on a 20-second timeout shownErrors stays empty and single() below
        // throws.
        runUntil { shownErrors.isNotEmpty() }
        val (error, assetId) = shownErrors.single()
        assertEquals("svod-1", assetId)
        // The casts throw ClassCastException if the handler got another error shape, so they act
        // as assertions too.
        val cause = (error as DownloadErrorResult).cause as DownloadError.EntitlementError
        assertEquals("ENT_BUSINESS_MODEL_NOT_SUITABLE", cause.entitlementFailures.single().errorCode)

        // The !! turns a timed-out lookup, which returns null, into a NullPointerException instead
        // of a confusing later failure.
        val stored = runUntil { storedEntries().singleOrNull { it.entryId == "svod-1" } }!!
        assertTrue(stored.state is DownloadState.FailedState2)
        assertTrue((stored.state as DownloadState.FailedState2).error is DownloadError.EntitlementError)
    }

    @Test
    fun withTenDownloadsStoredANewOneOpensTheLimitDialogAndIsNotPrepared() {
        // Entries are built with the system clock and the app's configured expiry and inserted
        // straight into the repository, without going through the button.
        val factory = DownloadEntryFactory(TimeProvider.System, DownloadExpiryCalculator(services[DownloadConfiguration::class.java]))
        runBlocking {
            // Ids run from stored-0 to stored-9, so none collides with new-1.
            repeat(10) { services[DownloadRepository::class.java].insert(factory.createDownloadEntry(movie("stored-$it"), null, null)) }
        }
        val dialogs = mutableListOf<ComposableContent?>()

        showButtonAndTap("new-1", dialogs)

        // lastOrNull() is null until the button hands over a dialog, so this waits for the first
        // one.
        runUntil { dialogs.lastOrNull() }
        assertTrue(dialogs.last() is DownloadDialogUiModel.DownloadLimitDialogUiModel)
        // No fetched asset and still 10 stored entries: the limit dialog came before any content
        // was fetched or entry inserted.
        assertEquals(emptyList<String>(), fetchedAssets)
        assertEquals(10, storedEntries().size)
    }

    @Test
    fun onMobileDataATapAsksBeforeDownloading() {
        val dialogs = mutableListOf<ComposableContent?>()

        showButtonAndTap("mobile-1", dialogs, onWifi = false)

        // No polling here: the dialog must already be present after the tap's single idle round.
        assertTrue(dialogs.lastOrNull() is DownloadDialogUiModel.DownloadMobileDataDialogUiModel)
        assertEquals(emptyList<String>(), fetchedAssets)
    }

    @Test
    fun theMobileDataDialogOpensTheWifiSettings() {
        val dialogs = mutableListOf<ComposableContent?>()
        showButtonAndTap("mobile-1", dialogs, onWifi = false)

        (dialogs.last() as DownloadDialogUiModel.DownloadMobileDataDialogUiModel).onOpenWifiSettings()

        val events = mutableListOf<DownloadEvent2>()
        // Read after the callback, so the assertion expects the controller's current state to hold
        // exactly one OpenWifiSettings event.
        services[DownloadButtonController::class.java].state.value.observe { events += it }
        assertEquals(listOf(DownloadEvent2.OpenWifiSettings), events)
    }

    // Robolectric's default network is mobile data (EDGE); the other tests download over Wi-Fi.
    private fun showButtonAndTap(assetId: String, dialogs: MutableList<ComposableContent?>, onWifi: Boolean = true) {
        if (onWifi) {
            // A connected Wi-Fi network becomes the active one, so the button's network check sees
            // Wi-Fi instead of the default.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
            )
        }
        val layout = services[DownloadButtonController::class.java]
            .createLayout(DownloadButtonConfig(assetId, null), {}, { dialogs += it })
        // setup() takes the activity through create, start and resume so the Compose view is
        // attached and can be measured.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { layout.Content(Modifier) } }
        activity.setContentView(view)
        // The button's composition collects the downloads on a device; Compose's effects don't run under
        // Robolectric here, so the test observes them as the button would (the limit check reads that state).
        watcher = CoroutineScope(Dispatchers.Default).launch { services[DownloadManager2::class.java].observeDownloads().collect {} }
        // 20 rounds advance the main looper's clock by 2 s in total (20 × 100 ms) plus about 400
        // ms of real sleep, before the tap.
        idle(20)
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        // Half the height capped at 40 px: a 300 px tall view gives y = 20, keeping the tap inside
        // the top 40 px.
        val y = view.height.coerceAtMost(40) / 2f
        // Down and up at the same point 50 ms apart, sharing downTime, form a click for Compose's
        // pointer input.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(1)
    }

    private fun movie(id: String): Content.ContentDetails {
        val fragment = MovieFragment2(
            __typename = "Movie", id = id, title = "Title $id", description = null, studioBrand = null,
            brands = emptyList(), markings = null, licenseTypes = emptyList(), productPlacement = null,
            features = emptyList(), endsAt = null, endsAtLabel = null, accentColors = emptyList(), images = emptyList(),
            video = null, ageRating = null, genres = emptyList(), tracking = null, trailer = null,
        )
        // The fragment carries no video, age rating or images; the cast throws if the mapper
        // returns another Content type.
        return services[ImageMapper::class.java].mapImage(PlayableVodAssetFragment("Movie", null, null, fragment, null, null, null))
            as Content.ContentDetails
    }

    /**
     * first() takes the repository's current list once, and runBlocking waits for it on the test
     * thread.
     */
    private fun storedEntries() = runBlocking { services[DownloadRepository::class.java].observeEntries().first() }

    private fun idle(times: Int) = repeat(times) {
        // idleFor advances the paused main-looper clock and runs due tasks; the sleep gives
        // Dispatchers.Default work real time, since it doesn't follow that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun <T> runUntil(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        var result = value()
        // Null and false both count as not done, so it serves nullable lookups and Boolean checks
        // alike; after 20 s it returns the last value, which may still be null or false.
        while ((result == null || result == false) && System.currentTimeMillis() < deadline) {
            idle(1)
            result = value()
        }
        return result
    }
}
