/*
 * Runs FeatureFlagInfoReporter on Robolectric with a real EventTracker whose event collector API
 * only records each send. The reporter gets the tracker, a FeatureFlags view and the list of
 * available flags. setInterestedFeatureFlags names flags by key. The tracker's scope uses
 * Dispatchers.Unconfined, under which a launched coroutine starts at once on the calling thread;
 * on that basis the test reads the recorded sends right after the call.
 */
package app.featureflags.reporting

import analytics.params.AvailableFeatureFlags
import app.core2.ApplicationProperties
import app.session.SessionIdProvider
import app.tracking.events.EventTracker
import app.tracking.module.InstallationIdentity
import app.version.AppVersion
import build.BuildType
import de.renmezo.tracking.eventcollector.EventCollectorApi
import de.renmezo.tracking.eventcollector.EventCollectorResponse
import device2.DeviceNameSupplier
import device2.DevicePlatform
import device2.DeviceType
import environment.Environment2
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The flags a screen names reach the event collector as feature_flag_info actions, with their status. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagInfoReporterTest {
    private class Flag(override val key: String) : FeatureFlag

    /**
     * Each path and field map handed to the fake collector, in call order; the test expects
     * exactly one entry.
     */
    private val sent = mutableListOf<Pair<String, Map<String, Any>>>()

    private val collector = EventTracker(
        trackerApi = object : EventCollectorApi {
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
            // The installation id the tracker adds to each event; the test expects it back under
            // session_installation_id.
            override fun get(): String = "installation-1"
        }),
        platform = object : DevicePlatform {
            override val isFireTablet = false
            override val isTablet = false
            override val isPhone = true
            override val isMobile = true
            override val isTv = false
            override val isFireTv = false
            // Throws if read, so reporting a flag must not ask for the device type.
            override val deviceType: DeviceType get() = throw UnsupportedOperationException()
        },
        scope = CoroutineScope(Dispatchers.Unconfined),
    )

    @Test
    fun onlyKnownFlagsThatAreNamedAreReportedWithTheirStatus() {
        val enabled = Flag("new_player")
        val reporter = FeatureFlagInfoReporter(
            collector,
            object : FeatureFlags {
                // An identity check, so only the exact instance passed in as "new_player" counts
                // as enabled.
                override fun isEnabled(flag: FeatureFlag): Boolean = flag === enabled
            },
            AvailableFeatureFlags(listOf(enabled, Flag("dark_mode"))),
        )

        // "not_a_flag" is not among the available flags, and "dark_mode" is available but not
        // named, so only one event results.
        reporter.setInterestedFeatureFlags(listOf("new_player", "not_a_flag"))

        val (path, payload) = sent.single()
        assertEquals("action_happened", path)
        assertEquals("feature_flag_info", payload["action_type"])
        val body = JSONObject(payload["action_payload"] as String)
        assertEquals("new_player", body.getString("feature_name"))
        assertEquals(true, body.getBoolean("feature_status"))
        assertEquals("installation-1", payload["session_installation_id"])
    }
}
