/*
 * Builds a real AnalyticsTracker whose collaborators record what reaches them: event-collector
 * sends go into sent, and the engine's screen calls go into screens. Consent, feature flags and
 * the advertising id return fixed values, so the assertions can find those values in payloads. The
 * first test drives application opens through flush and a backdated background timestamp in shared
 * preferences. The second tracks a home view and checks both the screen call and the event that
 * carries the engine's state as JSON.
 */
package analytics2

import ads.testing.AdNetworkEventTracker
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.advertising3.AdvertisingId
import app.advertising3.AdvertisingIdSource
import app.consent.TcfConsent
import app.core2.ApplicationProperties
import app.coroutines.DefaultDispatcherProvider
import app.device.DeviceUserPropertyProvider
import app.easytracker.ConsentPurposes
import app.easytracker.Vendor
import app.easytracker2.AndroidDeviceInfoProvider
import app.easytracker2.EasyTrackerState
import app.nonfatal.NoOpBreadcrumbTracker
import app.prefs2.SharedPrefsStore
import app.session.SessionIdProvider
import app.tracking.events.EventTracker
import app.tracking.module.InstallationIdentity
import app.tracking.screen.NoOpListener
import app.tracking10.AutomationTracker
import app.tracking6.PlatformEventTracker
import app.version.AppVersion
import build.BuildType
import com.google.firebase.analytics.FirebaseAnalytics
import de.renmezo.tracking.eventcollector.EventCollectorApi
import de.renmezo.tracking.eventcollector.EventCollectorResponse
import device2.DeviceNameSupplier
import device2.DevicePlatform
import device2.DeviceType
import environment.Environment2
import analytics.params.ParamKeys
import app.analytics.events.HomeViewed
import featureflags.FeatureFlag
import featureflags.FeatureFlagProvider
import featureflags.FlagContext
import org.json.JSONObject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.analytics.FirebaseConsentTracker

/** The app's tracker counts a start after a long enough time in the background as an application open. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Each entry is a collector path with its fields, in the order sent.
     */
    private val sent = mutableListOf<Pair<String, Map<String, Any>>>()

    /**
     * Reports a phone. deviceType throws, so any code path that reads it fails the test.
     */
    private val platform = object : DevicePlatform {
        override val isFireTablet = false
        override val isTablet = false
        override val isPhone = true
        override val isMobile = true
        override val isTv = false
        override val isFireTv = false
        override val deviceType: DeviceType get() = throw UnsupportedOperationException()
    }

    /**
     * Filled only by the engine's trackScreen.
     */
    private val screens = mutableListOf<Pair<String, Map<String, Any?>>>()

    /**
     * Only trackScreen records anything. The state is a default EasyTrackerState, whose values the
     * second test reads back from the JSON payload.
     */
    private val engine = object : app.easytracker2.EasyTracker {
        private val state = MutableStateFlow(EasyTrackerState())
        override fun trackEvent(name: String, payload: Map<String, Any?>) {}
        override fun trackMediaEvent(name: String, payload: Map<String, Any?>) {}
        override fun trackJsonMediaEvent(name: String, payload: String) {}
        override fun trackScreen(name: String, payload: Map<String, Any?>) {
            screens += name to payload
        }
        override fun addContext(params: Map<String, Any?>) {}
        override fun getState(): EasyTrackerState = state.value
        override fun getStateUpdates(): StateFlow<EasyTrackerState> = state
        override fun setConsent(vendors: List<Vendor>, purposes: ConsentPurposes) {}
    }

    /**
     * Real shared preferences on the Robolectric context; the first test writes the background
     * timestamp through this store.
     */
    private val preferences = SharedPrefsStore(context)

    /**
     * The collector runs on Dispatchers.Unconfined and its send never suspends, so each event is
     * already in sent when the triggering call returns.
     */
    private val tracker = AnalyticsTracker(
        easyTracker = easytracker.EasyTracker(engine),
        eventCollector = EventTracker(
            trackerApi = object : EventCollectorApi {
                // Records the call and answers with no request id.
                override suspend fun send(path: String, fields: Map<String, Any>): EventCollectorResponse {
                    sent += path to fields
                    return EventCollectorResponse(requestId = null)
                }
            },
            sessionIdProvider = object : SessionIdProvider {
                override val prefix: String = "session-"

                override fun sessionId(): String = "session-1"
            },
            applicationProperties = ApplicationProperties(
                BuildType.DEBUG,
                AppVersion(1, 2, 3, "android", 10L, "", "1.2.3"),
                "de.renmezo.prirodor",
                Environment2.TEST,
            ),
            sessionIdsProducer = InstallationIdentity(object : DeviceNameSupplier {
                override fun get(): String = "installation-1"
            }),
            platform = platform,
            scope = CoroutineScope(Dispatchers.Unconfined),
        ),
        firebaseTracker = FirebaseConsentTracker(
            FirebaseAnalytics.getInstance(context),
            DeviceUserPropertyProvider(AndroidDeviceInfoProvider(context)),
            DefaultDispatcherProvider(),
            AutomationTracker(BuildType.DEBUG),
        ),
        facebookTracker = AdNetworkEventTracker(),
        nielsenStaticTracker = NoOpListener(),
        cmpDataStore = Provider {
            // Consent is given and applicable. getConsentValue supplies the "consent-1" that the
            // first test expects as tcstring.
            object : TcfConsent {
                override fun isConsentGiven(): Boolean = true
                override fun getConsentValue(): String = "consent-1"
                override fun isApplicable(): Boolean = true
                override fun getTCFString(default: String): String = default
            }
        },
        remoteFeatureFlags = Provider {
            object : FeatureFlagProvider {
                /**
                 * Puts 42 under ParamKeys.randomNumber(); the home-view screen payload carries it
                 * as the string "42".
                 */
                override val context: FlagContext =
                    FlagContext.FlagContextBuilder().putInt(ParamKeys.randomNumber(), 42).build()

                override fun updateContext(context: FlagContext) {}
                /**
                 * Every flag takes the fallback passed in.
                 */
                override fun getBoolVariation(flag: FeatureFlag, fallback: Boolean): Boolean = fallback
                override suspend fun refresh(): Result<Unit> = Result.success(Unit)
            }
        },
        storageFactory = preferences,
        visitor = PlatformEventTracker(platform),
        advertisingIdClient = Provider {
            // getAdvertisingId returns null, but fetchAdvertisingId succeeds with "ad-1", which
            // then appears as aaid in the application-open payload.
            object : AdvertisingIdSource {
                override fun getAdvertisingId(): String? = null
                override suspend fun fetchAdvertisingId(): Result<AdvertisingId> =
                    Result.success(AdvertisingId("ad-1", null, false))
            }
        },
        breadcrumbTracker = NoOpBreadcrumbTracker,
    )

    @Test
    fun anApplicationOpenIsTrackedOnlyAfterHalfAnHourInTheBackground() {
        // Across flush, reset and a second flush, exactly one event is sent, as single() below
        // requires.
        runBlocking { tracker.flush() }
        tracker.reset()
        runBlocking { tracker.flush() }

        val (path, payload) = sent.single()
        assertEquals("application_opened", path)
        assertEquals("ad-1", payload["aaid"])
        assertEquals("consent-1", payload["tcstring"])

        // Backdates the stored background time by 31 × 60 × 1000 = 1,860,000 ms, past half an
        // hour, so the next flush counts as a new application open.
        preferences.getNamedStore("DefaultSharedPrefs")
            .putLong("TRACKER_BACKGROUND", System.currentTimeMillis() - 31 * 60 * 1000L)
        runBlocking { tracker.flush() }

        // The earlier open plus one new one.
        assertEquals(2, sent.size)
    }

    @Test
    fun aHomeScreenViewAlsoSendsTheEngineStateToTheEventCollector() {
        // One call reaches both the engine's trackScreen and the event collector.
        tracker.track(HomeViewed())

        val (screen, properties) = screens.single()
        assertEquals("Home", screen)
        // The flag context's int 42 arrives as a string.
        assertEquals("42", properties["key_launch_darkly_user_random_number"])

        val (path, payload) = sent.single()
        assertEquals("action_happened", path)
        assertEquals("screen_home_debug", payload["action_type"])
        // The engine state travels as JSON text in action_payload.
        val state = JSONObject(payload["action_payload"] as String)
        // These are EasyTrackerState's defaults: queue size 0, an empty last error and a flushed
        // count of -1.
        assertEquals(0, state.getInt("easytracker_queue_size"))
        assertEquals("", state.getString("easytracker_last_error"))
        assertEquals(-1, state.getInt("easytracker_queue_flushed_count"))
    }
}
