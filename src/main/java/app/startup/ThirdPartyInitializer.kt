/*
 * Sets up third-party SDKs at startup inside a LIB_INIT_TIME measurement: it notifies the
 * listener, runs the device-gated service setup, then Datadog. Crashlytics collection depends on
 * two lazy flags that combine the tracking toggle with the build type, and the FCM token is handed
 * to Adjust once it has been fetched.
 */
package app.startup

import android.content.Context
import app.crashreport.CrashlyticsErrorReporter
import app.errors.Listener
import app.nonfatal.ErrorReportRegistry
import build.BuildType
import com.adjust.sdk.Adjust
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import app.gate.TrackingToggle
import datadog.SdkInitializer
import app.logging.Logger
import de.ixviren.logger.loggerDelegate
import device2.DeviceFlags
import featureflag.FeatureFlag
import features.FeatureFlags
import sdk.SdkSetup
import timing.StartTimeKey
import timing.StartTimeMeasures

/**
 * Initializes third-party libraries.
 */
class ThirdPartyInitializer(
    private val context: Context,
    featureFlags: FeatureFlags,
    trackingEnabledState: TrackingToggle,
    private val appBuildType: BuildType,
    private val apiServicesAvailability: DeviceFlags,
    private val startTimeMeasures: StartTimeMeasures,
    private val easyTrackerContext: Listener,
    private val datadogInitializer: SdkInitializer,
) {

    private val logger: Logger by loggerDelegate()

    // CMP is force-enabled when the ENABLE_CMP feature flag is set
    private val cmpEnabled = lazy {
        if (featureFlags.isEnabled(FeatureFlag.ENABLE_CMP)) {
            trackingEnabledState.setEnabled(true)
        }
        // Computed once, on first read, which is also when the feature flag may switch the toggle
        // on; later toggle changes are not seen.
        trackingEnabledState.isEnabled
    }
    /**
     * True only for release builds with tracking on; reading it first also evaluates cmpEnabled.
     */
    private val crashlyticsEnabled = lazy { isCmpEnabled() && appBuildType.isRelease }

    fun initialize() {
        startTimeMeasures.start(StartTimeKey.LIB_INIT_TIME)
        easyTrackerContext.onEvent()

        initializeServices()

        datadogInitializer.initialize()
        // Stopped after Datadog, so Datadog's setup counts toward the measured time.
        startTimeMeasures.stop(StartTimeKey.LIB_INIT_TIME)
    }

    private fun initializeServices() {
        // The SDK, Crashlytics, error-reporter and push-token setup below is all skipped unless
        // isTablet is true.
        if (!apiServicesAvailability.isTablet) {
            return
        }

        SdkSetup.setup(context)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isCrashlyticsEnabled())
        ErrorReportRegistry.register(CrashlyticsErrorReporter(), true)
        // The token arrives asynchronously; a failure is only logged, and on success the token
        // becomes Adjust's push token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                logger.info()?.log(task.exception) { "Fetching FCM registration token failed" }
                return@addOnCompleteListener
            }

            val adjustInstance = Adjust.getDefaultInstance()
            val token = task.result

            adjustInstance.setPushToken(token, context)
        }
    }

    private fun isCrashlyticsEnabled() = crashlyticsEnabled.value

    private fun isCmpEnabled() = cmpEnabled.value
}
